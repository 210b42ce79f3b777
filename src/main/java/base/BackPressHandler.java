/*
 * One callback for a back press, answered with a boolean result.
 */
package base;

public interface BackPressHandler {
    boolean onBackPressed();
}
