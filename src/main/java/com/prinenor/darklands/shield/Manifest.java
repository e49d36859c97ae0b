package com.prinenor.darklands.shield;

public final class Manifest {
    public static final class permission {
        /**
         * The prefix is com.lorvelin.darklands, not this build's com.prinenor package.
         */
        public static final String C2D_MESSAGE = "com.lorvelin.darklands.permission.C2D_MESSAGE";
    }
}
