package com.lorvelin.services;

import android.app.Activity;
import android.view.InputDevice;
import android.view.KeyEvent;

import java.util.ArrayList;

/**
 * Lists the game controllers and hands their keys to the native side.
 */
public class GamepadController
{
	public static ArrayList<Integer> getGameControllerIds()
	{
		ArrayList<Integer> gameControllerDeviceIds = new ArrayList<>();
		for (int deviceId : InputDevice.getDeviceIds())
		{
			InputDevice device = InputDevice.getDevice(deviceId);
			if (device != null && isGameController(device.getSources()))
			{
				gameControllerDeviceIds.add(deviceId);
			}
		}
		return gameControllerDeviceIds;
	}
	
	/**
	 * A key from a gamepad or joystick goes to the game and is consumed. Any other key is left to
	 * the caller.
	 */
	public static boolean ProccessKeyDownEvent(int keyCode, KeyEvent event, Activity activity)
	{
		if (isGameController(event.getSource()))
		{
			OnGamepadKeyDown(keyCode);
			return true;
		}
		return false;
	}
	
	public static boolean ProccessKeyUpEvent(int keyCode, KeyEvent event, Activity activity)
	{
		if (isGameController(event.getSource()))
		{
			OnGamepadKeyUp(keyCode);
			return true;
		}
		return false;
	}
	
	private static boolean isGameController(int sources)
	{
		return (sources & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD
				|| (sources & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK;
	}
	
	static native void OnGamepadKeyDown(int keyCode);
	static native void OnGamepadKeyUp(int keyCode);
}
