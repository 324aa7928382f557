// Replacement for ConvenientBanner (not served by any registry): makes a holder for each page.
package com.bigkoo.convenientbanner;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
