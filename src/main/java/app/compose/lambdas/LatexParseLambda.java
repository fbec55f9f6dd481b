/*
 * Turns the LaTeX string held by a LatexIcon into a drawable, or yields the text to log when that
 * fails. With kind 0, invoke parses owner.latex and renders it with a fixed configuration. It then
 * returns a LatexDrawable painted in the icon's text colour, or null if anything throws. With any
 * other kind, invoke returns the failure message. Kind 0 hands such an instance to Logger.error,
 * so that message is built only if the logger invokes it.
 */
package app.compose.lambdas;

import app.init.HashCombiner;

import app.compose.ui.LatexBox;
import app.compose.ui.LatexConfig;
import app.compose.ui.LatexDrawable;
import app.compose.ui.LatexNode;
import app.compose.ui.LatexParser;
import app.compose.ui.LatexRenderer;
import app.compose.ui.LatexSize;

import paint.LatexPaint;

import logging.Logger;

import graphics.BorderShape;

import kotlin.jvm.functions.Function0;

public final class LatexParseLambda implements Function0 {
    /**
     * 0 selects parsing and rendering; any other value selects the failure message.
     */
    public final int kind;
    public final LatexIcon owner;

    public LatexParseLambda(LatexIcon owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        if (kind == 0) {
            LatexIcon latexIcon = owner;
            LatexDrawable result = null;
            try {
                LatexParser latexParser = new LatexParser(latexIcon.latex);
                // The colour is read from owner.textColorArgb() each time invoke runs, so the
                // drawable carries the colour in effect at that moment.
                LatexPaint latexPaint = new LatexPaint(latexIcon.textColorArgb());
                // The same 50.0f is passed to LatexDrawable below, so the config and the drawable
                // are given one size.
                LatexSize latexSize = new LatexSize(50.0f);
                LatexConfig config = new LatexConfig();
                // Every config field is assigned here before render reads them, and textStyle and
                // fontSet are left null on purpose.
                config.fontIndex = -1;
                config.textWidth = Float.POSITIVE_INFINITY;
                config.scale = 1.0f;
                config.style = 0;
                config.size = latexSize;
                config.textStyle = null;
                config.fontSet = null;
                config.lineSpacing = 1.0f;
                config.spacingUnit = 1;

                LatexRenderer latexRenderer = latexParser.renderer;
                // Without a parsed formula an empty box is drawn
                LatexNode latexNode = latexRenderer == null
                        ? new LatexBox(0.0f, 0.0f, 0.0f, 0.0f)
                        : latexRenderer.render(config);
                LatexDrawable latexDrawable = new LatexDrawable(latexNode, 50.0f);
                latexDrawable.paint = latexPaint;
                result = latexDrawable;
            } catch (Exception e) {
                Logger.error("Latex", e, new LatexParseLambda(latexIcon, 1));
            }
            // This is null when the try block threw, and the painted drawable otherwise.
            return result;
        } else {
            // Reads owner.latex at the moment this instance is invoked, not when it was created.
            return HashCombiner.concat("Failed to parse latex ", owner.latex);
        }
    }
}
