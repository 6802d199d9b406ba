/*
 * Forwards PictureSelector's selected media list to a ResultCallback; cancelling does nothing, so
 * the callback hears only about completed selections.
 */
package app.common;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import callback.ResultCallback;

import java.util.ArrayList;

public final class ResultCallbackAdapter implements OnResultCallbackListener<LocalMedia> {
    public final ResultCallback callback;

    public ResultCallbackAdapter(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // The list is passed on as is.
        this.callback.onResult(result);
    }
}
