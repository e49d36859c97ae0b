package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Plain stand-in for the Google Play games players API.
 */
public class Players
{
	public Player getCurrentPlayer(GoogleApiClient apiClient)
	{
		return apiClient.player;
	}
}
