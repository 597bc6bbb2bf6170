/* Stand-in for TakePhoto's AuthorityUtils (not served here): written from this app's callers. */
package com.jph.takephoto.helper;

import android.content.Context;

public class AuthorityUtils {

    /** The app's FileProvider authority as the manifest declares it: <package>.fileprovider. */
    public static String getFileProviderAuthority(Context context) {
        return context.getPackageName() + ".fileprovider";
    }
}
