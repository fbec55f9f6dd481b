/*
 * Builds a triangle mesh over a rectangular grid of control points, each paired with a
 * BorderHelper kept as its normal, and refines every gap between neighbours into stepX or stepY
 * smaller steps. The constructor first fills width by height vertices with zero offsets, fills the
 * normals with BorderHelper.Default, and emits triangle indices for every cell. A horizontal pass
 * then places the control points and samples cubic curves along each control row. A vertical pass
 * follows, sampling curves down every vertex column between control rows. Offsets are packed Longs
 * with x in the high 32 bits and y in the low 32 bits.
 */
package unnamed

import geometry.OffsetValue
import graphics.BorderHelper
import graphics.CurveSampler
import graphics.lerp
import graphics.newPath
import sampling.newCurveSampler

/**
 * Refined grid of a patch mesh: [points] are the control points, and `stepX - 1` columns and
 * `stepY - 1` rows are interpolated between neighbouring control points along smooth curves.
 */
class PatchMesh(val stepX: Int, val stepY: Int, val points: List<List<Pair<OffsetValue, BorderHelper>>>) {
    /**
     * Control columns plus stepX - 1 interpolated columns per gap, i.e. (columns - 1) * stepX + 1;
     * three control columns with stepX 4 give 3 * 4 - 3 = 9. Reading points[0] needs at least one
     * control row.
     */
    val width: Int = points[0].size * stepX - (stepX - 1)

    /**
     * Same rule for rows: two control rows with stepY 3 give 2 * 3 - 2 = 4 vertex rows.
     */
    val height: Int = points.size * stepY - (stepY - 1)

    val curveSampler: CurveSampler = newCurveSampler()

    val vertices: ArrayList<OffsetValue>

    val normals: ArrayList<BorderHelper>

    val triangles: ArrayList<Int>

    fun setVertex(x: Int, y: Int, offset: OffsetValue) {
        // Vertices are stored row by row, so (x, y) maps to y * width + x; with width 9, (2, 1) is
        // index 11.
        val index = y * width + x
        val offsetX = Float.fromBits((offset.packedValue shr 32).toInt())
        val offsetY = Float.fromBits((offset.packedValue and 0xffffffffL).toInt())
        vertices[index] = OffsetValue((offsetX.toRawBits().toLong() shl 32) or (offsetY.toRawBits().toLong() and 0xffffffffL))
    }

    fun setNormal(x: Int, y: Int, normal: BorderHelper) {
        val index = y * width + x
        normals[index] = normal
    }

    init {
        vertices = ArrayList(buildList<OffsetValue> {
            repeat(width * height) {
                // Packed (0, 0) offset
                add(OffsetValue((0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)))
            }
        })
        normals = ArrayList(buildList<BorderHelper> {
            repeat(width * height) {
                add(BorderHelper.Default)
            }
        })
        // Each grid cell is split into two triangles
        val cells = buildList<Triangle> {
            // Cells cover every vertex row and column except the last, so a 9 by 4 grid yields 8 *
            // 3 cells and 144 indices.
            for (row in 0..height - 2) {
                for (column in 0..width - 2) {
                    val topLeft = row * width + column
                    val topRight = topLeft + 1
                    val bottomLeft = (row + 1) * width + column
                    val bottomRight = bottomLeft + 1
                    val indices = buildList<Int> {
                        // The first triangle is top-left, bottom-left, bottom-right and the second
                        // is top-left, top-right, bottom-right, so both share the cell's top-left
                        // to bottom-right diagonal.
                        add(topLeft)
                        add(bottomLeft)
                        add(bottomRight)
                        add(topLeft)
                        add(topRight)
                        add(bottomRight)
                    }
                    add(Triangle(indices, column, row))
                }
            }
        }
        triangles = cells.flatMapTo(ArrayList()) { it.indices }
        val sampler = curveSampler
        // Horizontal pass: place the control points and sample the curve between neighbours of a row
        for (row in 0..points.lastIndex) {
            for (column in 0..points[row].lastIndex) {
                // Control point (row, column) lands on vertex (column * stepX, row * stepY),
                // leaving stepX - 1 free columns before the next one.
                val x = column * stepX
                val y = row * stepY
                setVertex(x, y, points[row][column].first)
                setNormal(x, y, points[row][column].second)
                if (column != points[row].lastIndex) {
                    val start = points[row][column].first.packedValue
                    val end = points[row][column + 1].first.packedValue
                    // 0: first segment, 2: last segment, 1: any segment in between
                    val segment = if (column == 0) {
                        // With only two control columns, column 0 is both first and last; the
                        // first branch wins, so the curve gets a handle only at its end.
                        0
                    } else if (column == points[row].lastIndex - 1) {
                        2
                    } else {
                        1
                    }
                    val path = newPath()
                    val startX = Float.fromBits((start shr 32).toInt())
                    val startY = Float.fromBits((start and 0xffffffffL).toInt())
                    path.moveTo(startX, startY)
                    val endX = Float.fromBits((end shr 32).toInt())
                    val endY = Float.fromBits((end and 0xffffffffL).toInt())
                    // The handle is half the horizontal gap and shifts only x, so interior joins
                    // have horizontal tangents; at the outermost point of a row the control point
                    // sits on the endpoint instead.
                    val handle = (endX - startX) * 0.5f
                    when (segment) {
                        0 -> path.cubicTo(startX, startY, endX - handle, endY, endX, endY)
                        2 -> path.cubicTo(startX + handle, startY, endX, endY, endX, endY)
                        else -> path.cubicTo(startX + handle, startY, endX - handle, endY, endX, endY)
                    }
                    path.lineTo(endX, endY)
                    sampler.setPath(path)
                    for (step in 1 until stepX) {
                        // Samples are spaced by arc length, not by x: with stepX 4 they sit at
                        // 0.25, 0.5 and 0.75 of the curve's measured length.
                        val fraction = step.toFloat() / stepX
                        val position = sampler.getPosition(sampler.pathMeasure.length * fraction).packedValue
                        val positionX = Float.fromBits((position shr 32).toInt())
                        val positionY = Float.fromBits((position and 0xffffffffL).toInt())
                        setVertex(x + step, y, OffsetValue((positionX.toRawBits().toLong() shl 32) or (positionY.toRawBits().toLong() and 0xffffffffL)))
                        // The normal uses the same fraction between the two control points'
                        // normals, independent of the curve's shape.
                        setNormal(x + step, y, lerp(points[row][column].second, fraction, points[row][column + 1].second))
                    }
                }
            }
        }
        // Vertical pass: sample the curve between vertically neighbouring vertices of every column
        for (row in 0 until points.lastIndex) {
            // Every vertex column is walked, including those filled by the horizontal pass; only
            // rows at multiples of stepY serve as curve ends.
            for (column in 0 until width) {
                val y = row * stepY
                // Ends are read back from vertices rather than from points, so this pass depends
                // on the horizontal pass having run first.
                val top = vertices[width * y + column].packedValue
                val topX = Float.fromBits((top shr 32).toInt())
                val topY = Float.fromBits((top and 0xffffffffL).toInt())
                val start = (topX.toRawBits().toLong() shl 32) or (topY.toRawBits().toLong() and 0xffffffffL)
                val nextY = (row + 1) * stepY
                val bottom = vertices[width * nextY + column].packedValue
                val bottomX = Float.fromBits((bottom shr 32).toInt())
                val bottomY = Float.fromBits((bottom and 0xffffffffL).toInt())
                val end = (bottomX.toRawBits().toLong() shl 32) or (bottomY.toRawBits().toLong() and 0xffffffffL)
                // 0: first segment, 2: last segment, 1: any segment in between
                val segment = if (row == 0) {
                    0
                } else if (row == points.lastIndex - 1) {
                    2
                } else {
                    1
                }
                val path = newPath()
                val startX = Float.fromBits((start shr 32).toInt())
                val startY = Float.fromBits((start and 0xffffffffL).toInt())
                path.moveTo(startX, startY)
                val endY = Float.fromBits((end and 0xffffffffL).toInt())
                // Half the vertical gap, shifting only y, mirroring the horizontal pass; with two
                // control rows the single segment is treated as first.
                val handle = (endY - startY) * 0.5f
                val endX = Float.fromBits((end shr 32).toInt())
                when (segment) {
                    0 -> path.cubicTo(startX, startY, endX, endY - handle, endX, endY)
                    2 -> path.cubicTo(startX, startY + handle, endX, endY, endX, endY)
                    else -> path.cubicTo(startX, startY + handle, endX, endY - handle, endX, endY)
                }
                path.lineTo(endX, endY)
                sampler.setPath(path)
                for (step in 1 until stepY) {
                    val fraction = step.toFloat() / stepY
                    val position = sampler.getPosition(sampler.pathMeasure.length * fraction).packedValue
                    val positionX = Float.fromBits((position shr 32).toInt())
                    val positionY = Float.fromBits((position and 0xffffffffL).toInt())
                    val packed = (positionX.toRawBits().toLong() shl 32) or (positionY.toRawBits().toLong() and 0xffffffffL)
                    val vertexY = y + step
                    setVertex(column, vertexY, OffsetValue(packed))
                    // Normals are blended between those already stored at the two ends, so
                    // interpolated columns inherit normals from the horizontal pass.
                    setNormal(column, vertexY, lerp(normals[width * y + column], fraction, normals[width * nextY + column]))
                }
            }
        }
    }
}
