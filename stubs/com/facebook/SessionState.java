package com.facebook;

/**
 * Plain stand-in for the Facebook SDK's session states: created, then opened or closed by login.
 */
public enum SessionState
{
	CREATED, OPENED, CLOSED
}
