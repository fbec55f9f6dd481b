/*
 * Holds two groups of helpers: permission requests that fall back to a rationale or a settings
 * screen, and compact formatting of counts with locale-specific unit suffixes.
 * requestWithRationale checks the grant first. It then either requests the permission with a
 * rationale hook or, when the refusal is permanent, runs the rationale itself and may open a
 * screen. formatCompact rebuilds its formatters and unit table only when the default locale
 * changes.
 */
package app.permissions

import ai.x.grom.R
import android.content.res.Resources
import app.coroutines.StateHolder
import app.permission.PermissionEventAction
import app.permission.PermissionEventState
import app.rationale.RationaleBlock
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.pow
import app.permission.RationaleMapper as DispatchFunction

object CompactNumberFormatter {
    /**
     * This is null until the first formatCompact call, so that call always builds the lateinit
     * fields below before any of them are read.
     */
    private var lastLocale: Locale? = null
    private lateinit var numberFormat: NumberFormat
    private lateinit var abbreviated1DecimalFormat: NumberFormat
    private lateinit var abbreviated0DecimalFormat: NumberFormat
    private lateinit var units: ArrayList<UnitInfo>
    private var isOriginalKorean = false

    // 한국어 단위에 대한 임계값 배열
    private val koreanUnitThresholds = intArrayOf(10, 100, 1)

    fun hasAllPermissions(permissionChecker: PermissionChecker, vararg permissions: Permission): Boolean {
        return permissionChecker.hasPermissions(permissions.toList())
    }

    // 권한이 없으면 요청하고, 필요하면 설명을 거쳐 설정 화면을 엽니다
    suspend fun requestWithRationale(
        requester: PermissionRequester,
        permission: Permission,
        screen: PermissionScreen,
        stateHolder: StateHolder,
        mapper: DispatchFunction,
        onBeforeRationale: PermissionEventAction?,
        onRationaleAccepted: PermissionEventAction?,
        onRationaleDeclined: PermissionEventState?,
        onOpenScreen: PermissionEventAction?
    ): Boolean {
        // The cast throws ClassCastException for any other PermissionRequester, so callers must
        // pass an ActivityPermissionHandler.
        val permissionRequester = requester as ActivityPermissionHandler
        val granted = permissionRequester.hasPermission(permission)

        if (granted) return true

        // True means the refusal is permanent, which selects the settings-screen branch below
        // instead of a new system request.
        val checkResult = permissionRequester.permissionStatus.awaitPermission(permission)
        return if (!checkResult) {
            val list: List<Permission> = listOf(permission)
            val rationaleBlock = RationaleBlock()
            rationaleBlock.showRationale = true
            // The rationale receives checkResult, which is false on this branch and true on the
            // other, so the mapper can tell the two paths apart.
            rationaleBlock.onRationale = {
                awaitRationale(
                    onBeforeRationale,
                    stateHolder,
                    mapper,
                    checkResult,
                    onRationaleAccepted,
                    onRationaleDeclined
                )
            }
            permissionRequester.requestPermissions(list, rationaleBlock).granted
        } else {
            val accepted = awaitRationale(
                onBeforeRationale,
                stateHolder,
                mapper,
                checkResult,
                onRationaleAccepted,
                onRationaleDeclined
            )
            if (accepted) {
                onOpenScreen?.let { it() }
                permissionRequester.openScreen(screen)
            }
            // This branch always returns false, because the screen is only opened and its outcome
            // is never awaited.
            false
        }
    }

    // 설명을 보여주고 사용자의 선택 결과를 반환합니다
    suspend fun awaitRationale(
        onBefore: PermissionEventAction?,
        stateHolder: StateHolder,
        mapper: DispatchFunction,
        permissionResult: Boolean,
        onAccepted: PermissionEventAction?,
        onDeclined: PermissionEventState?
    ): Boolean {
        onBefore?.invoke()
        val value = mapper(permissionResult)
        // The StateHolder's result must be a Boolean or the cast throws; after that, exactly one
        // of onAccepted and onDeclined runs.
        val accepted = stateHolder.updateValue(value) as Boolean

        if (accepted) {
            onAccepted?.invoke()
        } else {
            onDeclined?.invoke()
        }
        return accepted
    }

    fun formatCompact(resources: Resources, l: Long): String {
        val currentLocale = Locale.getDefault() // 현재 설정된 Locale 가져오기

        if (currentLocale != lastLocale) {
            // Locale이 변경된 경우에만 포매터와 단위 정보를 업데이트합니다.
            lastLocale = currentLocale

            // 1. 기본 숫자 포매터 (천 단위 구분 기호 포함)
            numberFormat = NumberFormat.getNumberInstance(currentLocale).apply {
                // This formatter handles every value below 1000, negatives included, and those
                // keep grouping; for example, -5000 in en-US prints as -5,000.
                roundingMode = RoundingMode.DOWN
                maximumFractionDigits = 0
                isGroupingUsed = true
            }

            // 2. 축약 단위용 숫자 포매터
            abbreviated1DecimalFormat = NumberFormat.getNumberInstance(currentLocale).apply {
                // DOWN truncates instead of rounding, so 2.57 prints as 2.5, never 2.6.
                roundingMode = RoundingMode.DOWN
                maximumFractionDigits = 1
                isGroupingUsed = false // 축약 시에는 구분 기호를 제거
            }
            abbreviated0DecimalFormat = NumberFormat.getNumberInstance(currentLocale).apply {
                roundingMode = RoundingMode.DOWN
                maximumFractionDigits = 0
                isGroupingUsed = false // 축약 시에는 구분 기호를 제거
            }

            // 3. 단위 데이터 초기화
            // 현재 언어로 단위 배열을 가져옵니다.
            val unitDividers = listOf(
                resources.getInteger(R.integer.stringOf1000StringDigit_0028),
                resources.getInteger(R.integer.stringOf1000StringDigit_0029),
                resources.getInteger(R.integer.stringOf1000StringDigit_0030)
            )
            val unitNames = listOf(
                resources.getString(R.string.string_07000_07439),
                resources.getString(R.string.string_07000_07440),
                resources.getString(R.string.string_07000_07441)
            )

            // 두 리스트 합치기
            units = unitDividers.zip(unitNames) { divider, unitName ->
                // 축약할 임계값 계산
                val intDiv = 10.0.pow((3 - unitName.length).toDouble())
                // The cutoff shrinks as the name grows: one character gives 10^2 = 100, two give
                // 10, three give 1 and an empty name gives 1000.
                UnitInfo(divider, unitName, intDiv)
            } as ArrayList<UnitInfo>

            // 한국어 여부 업데이트
            isOriginalKorean = (currentLocale == Locale.KOREA)
        }

        // 4. 포맷 로직
        if (l < 1000) {
            // 1000 미만은 기본 포매터로 출력
            return numberFormat.format(l)
        }

        // Units are tried in resource order and the first qualifying one returns, so that order
        // decides the unit when several quotients pass.
        for (i in units.indices) {
            val unitInfo = units[i]
            // 현재 단위로 나눈 값
            val divValue = l.toDouble() / unitInfo.divider

            // 한국어 Locale이면 단위별 임계값을, 아니면 1을 사용합니다.
            val threshold = if (isOriginalKorean) koreanUnitThresholds[i].toDouble() else 1.0

            // Under Locale.KOREA, which matches only ko_KR, the quotient must reach 10 for the
            // first unit, 100 for the second and 1 for the third; any other locale uses 1. Example
            // with a divider of 1000 and a one-character unit: 2570 gives 2.57, which is at least
            // 1 and below 100, so it prints 2.5 plus the unit. Under Korea, 2.57 misses 10 and the
            // loop moves on.
            if (divValue >= threshold) {
                // 소수점 자리수 결정: decimalThreshold 미만이면 소수점 1자리, 그 이상이면 0자리
                val format = if (divValue < unitInfo.decimalThreshold) {
                    abbreviated1DecimalFormat
                } else {
                    abbreviated0DecimalFormat
                }
                return format.format(divValue) + unitInfo.unit
            }
        }

        // 어떤 단위에도 해당하지 않으면 기본 포매터로 출력
        return numberFormat.format(l)
    }
}
