/*
 * Defines the '~' delimiter rule: it opens and closes with the same character, has precedence 1,
 * and in combine turns an opener run and a closer run of equal length into one TextItem whose
 * spans are the content between them.
 */
package app.parser.rules;

import app.compose.lambdas.RememberHelper;

import theme.DarkThemeColors;

import text.ListBuilder;
import text.TextNode;
import text.TextSpan;
import text.TextSpanIterator;

import app.init.HashCombiner;

import app.listing.TextItem;

import operators.OperatorRule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TildeOperatorRule implements OperatorRule {
    @Override
    public final char getSymbol() {
        return '~';
    }

    @Override
    public final int getPrecedence() {
        return 1;
    }

    // Only matching opener/closer runs of one or two tildes are combined.
    @Override
    public final int combine(DarkThemeColors darkThemeColors0, DarkThemeColors darkThemeColors1) {
        ArrayList list0 = darkThemeColors0.items;
        int v = list0.size();
        ArrayList list1 = darkThemeColors1.items;
        if(v == list1.size() && list0.size() <= 2) {
            TextNode textNode0 = (TextNode)RememberHelper.getAt(list0.size() - 1, list0);
            // One tilde keeps the node's text; two join that text with itself via
            // HashCombiner.join.
            String s = list0.size() == 1 ? textNode0.text : HashCombiner.join(textNode0.text, textNode0.text);
            TextItem textItem0 = new TextItem();
            textItem0.text = s;
            ListBuilder listBuilder0 = new ListBuilder(0);
            listBuilder0.start((List)darkThemeColors0.takeItems(list0.size()));
            TextSpanIterator iterator0 = new TextSpanIterator(textNode0.children, ((TextNode)list1.get(0)));
            while(iterator0.hasNext()) {
                TextSpan textSpan0 = (TextSpan)iterator0.next();
                textItem0.addSpan(textSpan0);
                int v2 = textSpan0.getLength();
                // Each enclosed span is attached to the item and its length recorded in the
                // builder, between the two delimiter groups.
                listBuilder0.add(v2);
            }
            listBuilder0.start((List)darkThemeColors1.takeItemsFrom(list1.size()));
            List list2 = listBuilder0.result;
            if(list2 == null) {
                list2 = Collections.emptyList();
            }
            textItem0.setSpans(list2);
            textNode0.applyTo(textItem0);
            // Returns the delimiter count consumed, e.g. 2 for a pair of two-tilde runs; the 0
            // below means nothing was combined, as for runs of 1 and 2 or of 3 and 3.
            return list0.size();
        }
        return 0;
    }

    @Override
    public final char getClosingSymbol() {
        return '~';
    }
}
