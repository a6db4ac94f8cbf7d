// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner, not served): gives a new Holder for
// each banner page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
