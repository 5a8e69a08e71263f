/*
 * One shared holder for the app context, which stays null until some caller assigns it.
 */
package adsdk;

import android.content.Context;

/**
 * The application context the ads set-up keeps.
 */
public final class ContextRegistry {
    public static final ContextRegistry instance = new ContextRegistry();
    public Context context;
}
