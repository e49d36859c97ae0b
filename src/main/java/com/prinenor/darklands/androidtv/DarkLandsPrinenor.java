/*
 * Subclasses DarkLands in the androidtv package and overrides only GetClassName, inheriting all
 * other behaviour unchanged.
 */
package com.prinenor.darklands.androidtv;

import com.lorvelin.darklands.DarkLands;

public class DarkLandsPrinenor extends DarkLands
{
    // ----------------------------------------------------------------
    // Protected Scope
    // ----------------------------------------------------------------

    @Override
    protected String GetClassName()
    {
        // The literal matches this class's simple name, which the shield package's class also
        // returns.
        return "DarkLandsPrinenor";
    }
}
