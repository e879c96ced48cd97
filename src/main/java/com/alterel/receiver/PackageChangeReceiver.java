/*
 * Keeps the shared InstalledPackageCache list in step with package installs and removals. register
 * builds a filter for the added and removed actions on the "package" data scheme, then registers
 * one lazily created static receiver. onReceive reads the package name from the intent's data URI.
 * On an add, it fetches fresh PackageInfo and puts it in place of any existing entry with that
 * name; on a removal, it drops the first matching entry. Nothing changes while the cache list is
 * null.
 */
package com.alterel.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.alterel.data.cache.InstalledPackageCache;

public final class PackageChangeReceiver extends BroadcastReceiver {
	/**
	 * Created by the first call to register and reused for every later registration.
	 */
	private static PackageChangeReceiver instance;
	
    @Override
    public final void onReceive(Context context, Intent intent) {
    	String action = intent.getAction();
        if(Intent.ACTION_PACKAGE_ADDED.equals(action)) {
            Uri uri = intent.getData();
            // Falls back to an empty name when the intent has no data URI; for a "package:" URI
            // the scheme-specific part is the bare package name.
            String packageName = "";
            if(uri != null) {
            	packageName = uri.getSchemeSpecificPart();
            }

            final InstalledPackageCache cache = InstalledPackageCache.getInstance();
            if (cache.packages != null) {
                try{
                    // Looked up before the list is touched, so when NameNotFoundException is
                    // thrown the empty catch leaves the cache exactly as it was.
                    PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                    // Replace any cached entry of the same package with the fresh info
                    for (int i = 0; i < cache.packages.size(); ++i) {
                        PackageInfo item = cache.packages.get(i);
                        if (item.packageName.equals(packageName)) {
                            // The loop breaks right after remove, so shifted indexes are never
                            // read and only the first entry with this name is dropped.
                            cache.packages.remove(i);
                            break;
                        }
                    }
                    
                    // Appended at the end, so a package that was already cached moves to the end
                    // of the list.
                    cache.packages.add(pkgInfo);
                }catch(PackageManager.NameNotFoundException e){
                    
                }
                
            }
        } else if(Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
            Uri uri = intent.getData();
            String packageName = "";
            if(uri != null) {
                packageName = uri.getSchemeSpecificPart();
            }

            final InstalledPackageCache cache = InstalledPackageCache.getInstance();
            if (cache.packages != null) {
                for (int i = 0; i < cache.packages.size(); ++i) {
                    PackageInfo item = cache.packages.get(i);
                    if (item.packageName.equals(packageName)) {
                        // Only the first entry with the removed name goes; the loop stops here.
                        cache.packages.remove(i);
                        break;
                    }
                }
            }
        }
    }
    
    public static void register(Context context) {
        if (context != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_PACKAGE_ADDED);
            filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            filter.addDataScheme("package");
            
            if (instance == null) {
            	instance = new PackageChangeReceiver();
            }
            // Each call registers the same instance again, with a freshly built filter.
            context.registerReceiver(instance, filter);
        }    
    }
}
