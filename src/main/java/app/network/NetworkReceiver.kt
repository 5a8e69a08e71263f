/*
 * Calls one of two replaceable callbacks whenever a broadcast arrives, depending on whether the
 * device currently has a connected active network. Both callbacks start as no-ops until a caller
 * assigns them.
 */
package app.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo

class NetworkReceiver : BroadcastReceiver() {
	var onConnected: () -> Unit = OnConnectedAction
	private object OnConnectedAction : () -> Unit { override fun invoke() {} }
	var onDisconnected: () -> Unit = OnDisconnectedAction
	private object OnDisconnectedAction : () -> Unit { override fun invoke() {} }
	override fun onReceive(context: Context, intent: Intent) {
		// activeNetworkInfo is null when no network is active, which is handled the same as a
		// network that is not connected.
		val networkInfo: NetworkInfo? = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
		if ((networkInfo != null) && (networkInfo.isConnected)) {
			onConnected()
		} else {
			onDisconnected()
		}
	}
}
