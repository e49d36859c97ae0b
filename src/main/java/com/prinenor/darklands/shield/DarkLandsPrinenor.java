/*
 * Subclasses DarkLands in the shield package and overrides only GetClassName, matching the
 * androidtv class line for line.
 */
package com.prinenor.darklands.shield;

import com.lorvelin.darklands.DarkLands;

public class DarkLandsPrinenor extends DarkLands
{
    // ----------------------------------------------------------------
    // Protected Scope
    // ----------------------------------------------------------------

    @Override
    protected String GetClassName()
    {
        // The returned name carries no package, so it is identical to the androidtv class's
        // result.
        return "DarkLandsPrinenor";
    }
}
