/*
 * Holds one permission name as a string constant in a nested class.
 */
package com.qualavio.learnthecolors.learnthecolors;

final public class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE = "com.qualavio.learnthecolors.learnthecolors.permission.C2D_MESSAGE";
    }
}
