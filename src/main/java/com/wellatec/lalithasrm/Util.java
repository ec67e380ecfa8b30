/*
 * Static helpers for network checks: isOnline tells whether an active network is connected, and
 * showAlert shows a dialog chosen by an alert code.
 */
package com.wellatec.lalithasrm;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Util
{
	static final int ALERT_NO_NETWORK = 1;

	static boolean isOnline(Context context)
	{
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// A null result means no active network, so this gives false instead of throwing.
		return info != null && info.isConnected();
	}

	static void showAlert(Context context, int alert)
	{
		// Only ALERT_NO_NETWORK is handled; any other code shows nothing.
		if (alert == ALERT_NO_NETWORK)
		{
			new AlertDialog.Builder(context)
				.setTitle("No network")
				.setMessage("There is no network connection. Please connect and try again.")
				.setPositiveButton("OK", null)
				.show();
		}
	}
}
