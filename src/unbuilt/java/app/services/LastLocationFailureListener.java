/*
 * Failure callback for a location task that ignores the exception.
 */
package app.services;

import com.huawei.hmf.tasks.OnFailureListener;

public final class LastLocationFailureListener implements OnFailureListener {
    @Override
    public void onFailure(Exception e) {

    }
}
