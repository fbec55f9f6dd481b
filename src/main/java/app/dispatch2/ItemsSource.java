/*
 * Contract for anything that exposes its current items as a List.
 */
package app.dispatch2;

import java.util.List;

public interface ItemsSource {
    List getItems();
}
