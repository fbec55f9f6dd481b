/*
 * Contract that builds a Bc.a_2 view from the given SearchIcons.
 */
package app.dispatch2;

public interface ViewFactory {
    Bc.a_2 createView(SearchIcons icons);
}
