/*
 * Registers one parser rule on an EntitySpan, chosen by kind: kind 0 adds a TildeOperatorRule to
 * rules, and any other kind adds a SpanRule(0) to spanRules.
 */
package app.listing;

import app.parser.config.EntitySpan;
import app.parser.config.FeedbackEvent;
import app.parser.extensions.SyntaxExtension;
import app.parser.rules.TildeOperatorRule;
import app.parser.spans.SpanRule;

public final class ListItemAdder
implements FeedbackEvent,
SyntaxExtension {
    public final int kind;

    public ListItemAdder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void configure(EntitySpan entitySpan) {
        switch (this.kind) {
            default: {
                SpanRule spanRule = new SpanRule(0);
                entitySpan.spanRules.add(spanRule);
                return;
            }
            case 0: 
        }
        TildeOperatorRule tildeOperatorRule = new TildeOperatorRule();
        entitySpan.rules.add(tildeOperatorRule);
    }
}
