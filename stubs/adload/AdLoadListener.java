/* Stand-in for the maker's ad library (not available): the listener of an ad load. */
package adload;

import loadresult.AdLoadResult;

public interface AdLoadListener {
    void onStart();

    void onLoaded(AdLoadResult result);

    void onSuccess(Object ad);

    void onError(Throwable error);
}
