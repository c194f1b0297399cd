/*
 * Lets a screen report whether it takes the back press itself.
 */
package app.ui.base;

public interface BackHandler {
    boolean interceptsBack();
}
