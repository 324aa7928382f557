// Replacement for ConvenientBanner (not served by any registry): makes one page's view and fills it
// for a position and its item.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void updateUI(Context context, int position, T data);
}
