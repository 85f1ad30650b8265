/*
 * Stand-in for Matisse's class Matisse (the library is not served by any registry),
 * written from the app's own calls.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Entry point: Matisse.from(activity).choose(types)...forResult(code) opens the system's image
 * picker for a result; obtainResult(data) in onActivityResult gives the chosen Uris.
 */
public final class Matisse {

    /** maxSelectable of the last selection started, applied by obtainResult. */
    static int sMaxSelectable = 1;

    private final WeakReference<Activity> activity;

    private Matisse(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    Activity getActivity() {
        return activity.get();
    }

    /** The Uris the picker returned (several through getClipData(), one through getData()). */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null && !uris.contains(uri)) {
                    uris.add(uri);
                }
            }
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        while (uris.size() > Math.max(1, sMaxSelectable)) {
            uris.remove(uris.size() - 1);
        }
        return uris;
    }
}
