/*
 * Builds a dialog that cannot be cancelled, from values stored in the fragment arguments, and
 * reports button or item clicks back to the caller. newInstance packs the dialog id, texts, an
 * optional raw resource id and an extras Bundle into the arguments. onCreateDialog reads them back
 * and shows a list of items, an HTML page in a WebView, or a plain message. Each click hands the
 * dialog id and the same extras Bundle to onDialogPositiveButtonPressed or
 * onDialogNegativeButtonPressed. These use the listener field when it is set, and otherwise the
 * hosting activity cast to ConfirmDialogListener.
 */
package com.rallelix.android.weather.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.rallelix.android.weather.Dialogs;
import com.rallelix.android.weather.util.ResourcesUtil;

import java.util.ArrayList;

public class BaseDialogFragment extends DialogFragment {

    private static final String TAG = BaseDialogFragment.class.getSimpleName();

    /**
     * Keys under which newInstance stores each value in the arguments Bundle; onCreateDialog reads
     * them back with the same keys.
     */
    private static final String ARG_ID = "ID";
    private static final String ARG_TITLE = "TITLE";
    private static final String ARG_MESSAGE = "MESSAGE";
    private static final String ARG_POSITIVE_TITLE = "POSITIVE_TITLE";
    private static final String ARG_NEGATIVE_TITLE = "NEGATIVE_TITLE";
    private static final String ARG_CONTENT_RAW_ID = "CONTENT_RAW_ID";
    private static final String ARG_EXTRAS = "EXTRA_ARGS";

    /**
     * Keys inside the caller's extras Bundle: a string list under EXTRA_CHOICE_VALUES turns the
     * dialog into a list, and the tapped item's index comes back under EXTRA_CHOOSEN_INDEX.
     */
    public static final String EXTRA_CHOOSEN_INDEX = "EXTRA_CHOOSEN_INDEX";
    public static final String EXTRA_CHOICE_VALUES = "EXTRA_CHOICE_VALUES";

    /**
     * Kept only in this field, not in the arguments, so a fragment that the framework re-creates
     * from its arguments starts with it null and sends callbacks to the activity.
     */
    private Dialogs.DialogListener listener;

    public static BaseDialogFragment newInstance(int dialogId, String title,
                                                 String message, String positiveButtonTitle,
                                                 String negativeButtonTitle,
                                                 int contentRawResourceId, Bundle extras,
                                                 Dialogs.DialogListener listener) {

        BaseDialogFragment fragment = new BaseDialogFragment();
        fragment.setListener(listener);

        Bundle args = new Bundle();

        args.putInt(ARG_ID, dialogId);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_POSITIVE_TITLE, positiveButtonTitle);
        args.putString(ARG_NEGATIVE_TITLE, negativeButtonTitle);
        // A value of 0 or less means there is no raw content, and the dialog shows the message
        // text instead.
        args.putInt(ARG_CONTENT_RAW_ID, contentRawResourceId);
        // onCreateDialog calls containsKey on this Bundle without a null check, so callers pass a
        // non-null Bundle, even an empty one.
        args.putBundle(ARG_EXTRAS, extras);

        fragment.setArguments(args);

        return fragment;
    }

    public void setListener(Dialogs.DialogListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();

        final int id = args.getInt(ARG_ID);
        String title = args.getString(ARG_TITLE);
        String message = args.getString(ARG_MESSAGE);
        String positiveTitle = args.getString(ARG_POSITIVE_TITLE);
        String negativeTitle = args.getString(ARG_NEGATIVE_TITLE);
        final int contentRawId = args.getInt(ARG_CONTENT_RAW_ID);
        final Bundle extras = args.getBundle(ARG_EXTRAS);

        AlertDialog.Builder alertDialogBuilder =
                new AlertDialog.Builder(getActivity());

        alertDialogBuilder.setTitle(title);

        // With choice values present, a tap on an item writes its index into extras and is
        // reported as a positive press; for example, tapping the third item sends
        // EXTRA_CHOOSEN_INDEX = 2.
        if (extras.containsKey(EXTRA_CHOICE_VALUES)) {
            ArrayList<String> choiceValues = extras.getStringArrayList(EXTRA_CHOICE_VALUES);
            // The array is sized to the list, so toArray fills this array in place.
            final CharSequence[] items = new String[choiceValues.size()];

            // Keeps a reference to the fragment for the anonymous listener, where this would mean
            // the listener object.
            final BaseDialogFragment fragment = this;

            alertDialogBuilder.setItems(choiceValues.toArray(items), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Log.d(TAG, "Clicked item: " + i);
                    extras.putInt(EXTRA_CHOOSEN_INDEX, i);

                    onDialogPositiveButtonPressed(fragment,
                            ((ConfirmDialogListener) getActivity()),
                            id, extras);
                }
            });
        }

        // Raw content takes the place of the message: the resource text is loaded into a WebView
        // that becomes the dialog's custom view.
        if (contentRawId > 0) {
            WebView wv = new WebView(getActivity());
            alertDialogBuilder.setView(wv);
            String mimeType = "text/html";
            String encoding = "UTF-8";
            // Turns escaped markup back into tags, so "&lt;b&gt;" in the raw file renders as <b>.
            final String html =
                    ResourcesUtil.readStringFromRawResource(
                            contentRawId, getActivity()
                    ).replace("&lt;", "<").replace("&gt;", ">"); // Handle &lt;s etc

            // Wraps the content in a minimal html and body document before it is loaded as UTF-8
            // HTML.
            String tmp = "<html><body>" + html + "</body></html>";
            wv.loadDataWithBaseURL(null, tmp, mimeType, encoding, null);

        } else {
            alertDialogBuilder.setMessage(message);
        }

        final BaseDialogFragment fragment = this;
        alertDialogBuilder
                .setPositiveButton(positiveTitle, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onDialogPositiveButtonPressed(fragment, ((ConfirmDialogListener) getActivity()), id, extras);
                    }
                });

        // A null or empty negative title leaves the dialog without a negative button.
        if (!TextUtils.isEmpty(negativeTitle)) {
            alertDialogBuilder
                    .setNegativeButton(negativeTitle, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            onDialogNegativeButtonPressed(fragment, ((ConfirmDialogListener) getActivity()), id, extras);
                        }
                    });
        }

        // Cancelling is turned off on both the builder and the created dialog, and outside touches
        // are ignored, so back presses and taps outside do not close it.
        alertDialogBuilder.setCancelable(false);

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);

        return alertDialog;
    }

    /**
     * The listener field takes priority when set; otherwise the activity passed in receives this
     * fragment, the dialog id and the extras.
     */
    protected void onDialogPositiveButtonPressed(BaseDialogFragment dialog,
                                                 ConfirmDialogListener listenerActivity, int id, Bundle extras) {
        if (listener != null)
            listener.onPositiveButtonPressed(id, extras);
        else
            listenerActivity.onDialogPositiveButtonPressed(dialog, id, extras);
    }

    /**
     * Uses the same rule as positive presses: the listener field first, then the activity.
     */
    protected void onDialogNegativeButtonPressed(BaseDialogFragment dialog,
                                                 ConfirmDialogListener listenerActivity, int id, Bundle extras) {
        if (listener != null)
            listener.onNegativeButtonPressed(id, extras);
        else
            listenerActivity.onDialogNegativeButtonPressed(dialog, id, extras);
    }

    /**
     * Implemented by the hosting activity to receive clicks when no listener field was set; each
     * call also passes the dialog fragment itself.
     */
    public interface ConfirmDialogListener {
        void onDialogPositiveButtonPressed(BaseDialogFragment dialog, int id, Bundle extras);

        void onDialogNegativeButtonPressed(BaseDialogFragment dialog, int id, Bundle extras);
    }
}
