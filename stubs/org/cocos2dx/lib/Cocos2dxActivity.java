package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Plain stand-in for the cocos2d-x engine's activity: the engine and its renderer are not part of
 * this project, so the game activity runs as a plain Activity.
 */
public class Cocos2dxActivity extends Activity
{
}
