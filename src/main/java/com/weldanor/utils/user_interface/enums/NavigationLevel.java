package com.weldanor.utils.user_interface.enums;

/**
 * Where NavigateActivity shows a screen. FIRST levels are top-level screens in the main pane;
 * FIRST clears the back stack, the others can be left with Back. SECOND and THIRD go to the
 * second and third pane where the layout has them (tablets) and to the main pane otherwise; the
 * FULL_SCREEN variants always take the main pane.
 */
public enum NavigationLevel {
    FIRST, FIRST_BACKABLE, SECOND, SECOND_FULL_SCREEN, THIRD, THIRD_FULL_SCREEN
}
