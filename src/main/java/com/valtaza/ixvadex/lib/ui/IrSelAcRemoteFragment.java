/*
 * Matches a remote for one brand by trying its candidate remote indexes in order until the user
 * confirms that all four guide keys worked. initData requests the brand's index list and downloads
 * the first candidate, which builds mAcRemoteController. initView fills the guide key list and
 * opens a tip dialog whose confirmation highlights the first key with a mask overlay. Each click
 * on the highlighted key is handled, then the mask is hidden and a response dialog asks whether
 * the device reacted. A yes moves on to the next key, or after the last key ends the guide, shows
 * the rename button and saves the remote; a no loads the next candidate and restarts from the
 * first key.
 */
package com.valtaza.ixvadex.lib.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.binioter.guideview.Common;
import com.binioter.guideview.Component;
import com.binioter.guideview.Configuration;
import com.binioter.guideview.Guide;
import com.binioter.guideview.MaskView;
import com.blankj.utilcode.util.ToastUtils;
import com.houtaoily.fei.R;
import com.valtaza.ixvadex.lib.base.IrAcRemoteController;
import com.valtaza.ixvadex.lib.base.key.IrAcKey;
import com.valtaza.ixvadex.lib.net.IRextReqManager;
import com.valtaza.ixvadex.lib.net.bean.IrBrand;
import com.valtaza.ixvadex.lib.net.bean.IxvaDexIndex;
import com.valtaza.ixvadex.lib.ui.dialog.IrRespDialog;
import com.valtaza.ixvadex.lib.ui.util.IrDialogUtil;

import java.util.ArrayList;
import java.util.List;

import databinding.FragmentIrSelAcRemoteBinding;

import guide.GuideComponent;

import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.basic.utils.DialogUtil;

/**
 * Relies on the inherited mDataBinding, mAcRemoteController, showDialog, dismissDialog,
 * handleIrKey and showModifyNameDialog.
 */
public class IrSelAcRemoteFragment extends BaseAcRemoteFragment {

    /**
     * Starts true, so only the key at mGuidePos reacts to clicks, even before the tip dialog is
     * confirmed. Only the last yes answer sets it to false.
     */
    private boolean isInGuide = true;

    /**
     * Non-null only while a guide mask is up; hideGuide dismisses and clears it.
     */
    private Guide mGuide;

    /**
     * Created on first use and reused for every answer, so its listener is registered once.
     */
    private IrRespDialog mRespDialog;

    /**
     * The four guide keys in the order they are highlighted, filled by initView; mGuidePos indexes
     * into it, so 0 to 3 are its valid values.
     */
    private List<View> mNeedGuideViews = new ArrayList<>();
    private int mGuidePos = 0;

    /**
     * Index in mRemoteIndexList of the candidate whose bin was last requested; reset to 0 for each
     * new list and otherwise only moves forward.
     */
    private int mCurRemotePos = 0;

    private IrBrand mBrand;
    /**
     * Set only when the index request returns a non-empty list.
     */
    private List<IxvaDexIndex> mRemoteIndexList;

    /**
     * Does nothing when no guide is showing.
     */
    private void hideGuide() {
        if (mGuide != null) {
            mGuide.dismiss();
            mGuide = null;
        }
    }

    /**
     * Builds a one-component guide around targetView and adds its mask straight to the activity's
     * decor view, copying each mask setting from the configuration. mGuide is overwritten without
     * dismissing an earlier mask, so callers hide any previous guide first.
     */
    private void showGuide(View targetView) {
        List<Component> guidePage = new ArrayList<>();
        Configuration configuration = new Configuration();
        configuration.mTargetView = targetView;
        // Paint alpha runs from 0 to 255, so 100 leaves the page partly visible around the
        // highlight.
        configuration.mAlpha = 100;
        configuration.mCorner = 20;
        configuration.mPadding = 10;
        // With mOutsideTouchable true, the layout below is made non-clickable instead of getting the guide as its
        // touch listener.
        configuration.mOutsideTouchable = true;

        GuideComponent guidePageView = new GuideComponent(targetView);

        guidePage.add(guidePageView);

        Guide guide = new Guide();
        guide.mComponents = guidePage.toArray(new Component[guidePage.size()]);
        guide.mConfiguration = configuration;
        // With no visibility listener, the no-animation branch further down triggers no callback.
        guide.mOnVisibilityChangedListener = null;
        guide.mOnSlideListener = null;
        mGuide = guide;

        final Activity activity = getActivity();
        // getActivity is not null-checked, so this must run while the fragment is attached.
        ViewGroup parent = (ViewGroup) activity.getWindow().getDecorView();
        MaskView guideLayout = new MaskView(activity);

        // mFullingColorId is not set above, so the colour comes from the Configuration default,
        // with the alpha from mAlpha applied on top.
        int color = activity.getResources().getColor(guide.mConfiguration.mFullingColorId);
        guideLayout.mFullingPaint.setColor(color);
        int alpha = guide.mConfiguration.mAlpha;
        guideLayout.mFullingPaint.setAlpha(alpha);

        guideLayout.mCorner = guide.mConfiguration.mCorner;
        guideLayout.mPadding = guide.mConfiguration.mPadding;
        guideLayout.mPaddingLeft = guide.mConfiguration.mPaddingLeft;
        guideLayout.mPaddingTop = guide.mConfiguration.mPaddingTop;
        guideLayout.mPaddingRight = guide.mConfiguration.mPaddingRight;
        guideLayout.mPaddingBottom = guide.mConfiguration.mPaddingBottom;
        guideLayout.mStyle = guide.mConfiguration.mGraphStyle;
        guideLayout.mOverlayTarget = guide.mConfiguration.mOverlayTarget;

        // The guide object receives key events on the mask.
        guideLayout.setOnKeyListener(guide);

        // Offset of the decor view in the window, used to place the highlight rectangle
        int[] locations = new int[2];
        if (parent != null) {
            parent.getLocationInWindow(locations);
        }
        int offsetX = locations[0];
        int offsetY = locations[1];

        // mTargetView is set from targetView, so the id lookup runs only if a null view was
        // passed.
        if (guide.mConfiguration.mTargetView != null) {
            Rect rect = Common.getViewAbsRect(guide.mConfiguration.mTargetView, offsetX, offsetY);
            guideLayout.mTargetRect.set(rect);
        } else {
            View view = activity.findViewById(guide.mConfiguration.mTargetViewId);
            if (view != null) {
                Rect rect = Common.getViewAbsRect(view, offsetX, offsetY);
                guideLayout.mTargetRect.set(rect);
            }
        }
        if (guide.mConfiguration.mOutsideTouchable) {
            guideLayout.setClickable(false);
        } else {
            guideLayout.setOnTouchListener(guide);
        }

        // Each component view is laid out inside the mask from the anchor, fit position and
        // offsets the component reports.
        for (Component component : guide.mComponents) {
            View view = component.getView(activity.getLayoutInflater());
            MaskView.LayoutParams params = new MaskView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.targetAnchor = component.getAnchor();
            params.targetParentPosition = component.getFitPosition();
            params.offsetX = component.getXOffset();
            params.offsetY = component.getYOffset();
            view.setLayoutParams(params);
            guideLayout.addView(view);
        }

        // Kept on the guide object, which hideGuide reaches through mGuide.
        guide.mMaskView = guideLayout;
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();

        // A new MaskView is built on every call, so the parent check passes each time; a null
        // target view means nothing is added.
        if (guide.mMaskView.getParent() == null && guide.mConfiguration.mTargetView != null) {
            decorView.addView(guide.mMaskView);
            // -1 means no enter animation; otherwise Guide.EnterAnimationListener receives the
            // animation's events.
            if (guide.mConfiguration.mEnterAnimationId != -1) {
                Animation animation = AnimationUtils.loadAnimation(activity, guide.mConfiguration.mEnterAnimationId);
                animation.setAnimationListener(new Guide.EnterAnimationListener(guide));
                guide.mMaskView.startAnimation(animation);
            } else {
                if (guide.mOnVisibilityChangedListener != null) guide.mOnVisibilityChangedListener.onShown();
            }
        }

    }

    /**
     * Called when the tip dialog is confirmed; always restarts at the first key.
     */
    private void resetAndShowGuide() {
        mGuidePos = 0;
        isInGuide = true;
        showGuide(mNeedGuideViews.get(0));
    }

    /**
     * The loading dialog shown here stays up through the first bin download. That download passes
     * true so it does not open a second dialog, and its callback dismisses this one. A failed or
     * empty response offers a dialog that retries or finishes the activity.
     */
    private void reqRemoteIndexAndDownloadFirst() {
        showDialog(getString(R.string.loading));
        // Indexes are listed by the brand's categoryId and id, with the fragment's view lifecycle
        // owner passed along.
        IRextReqManager.irextApi().listIndexes(getViewLifecycleOwner(), mBrand.categoryId, mBrand.id, new IReqRetCallback<List<IxvaDexIndex>>() {
            @Override
            public void onResult(boolean success, String errMsg, List<IxvaDexIndex> remoteIndexList) {
                // The server message is shown when present, otherwise a generic error text.
                if (!success) {
                    dismissDialog();
                    if (TextUtils.isEmpty(errMsg)) {
                        errMsg = getString(R.string.ir_get_data_exception);
                    }
                    IrDialogUtil.showNoRemoteIdxDialog(getContext(), errMsg, isTryDownloadFirst -> { if (isTryDownloadFirst) reqRemoteIndexAndDownloadFirst(); else getActivity().finish(); });
                } else {
                    if (remoteIndexList == null || remoteIndexList.size() == 0) {
                        dismissDialog();
                        IrDialogUtil.showNoRemoteIdxDialog(getContext(), getString(R.string.ir_no_remote_data),
                                isTryDownloadFirst -> { if (isTryDownloadFirst) reqRemoteIndexAndDownloadFirst(); else getActivity().finish(); });
                    } else {
                        // A new list replaces the old one and restarts at its first candidate.
                        mRemoteIndexList = remoteIndexList;
                        mCurRemotePos = 0;
                        downloadRemoteIndexBin(true, mRemoteIndexList.get(mCurRemotePos));
                    }
                }
            }
        });
    }

    /**
     * isLoadingShown true means a loading dialog is already showing, and false shows one. The downloaded
     * string itself is not used. The controller is rebuilt from remoteIndex, replacing the
     * previous one, and becomes null if create returns null or the download fails, so that keys
     * never send the codes of a candidate the user turned down.
     */
    private void downloadRemoteIndexBin(boolean isLoadingShown, IxvaDexIndex remoteIndex) {
        if (!isLoadingShown) {
            showDialog(getString(R.string.loading));
        }
        IRextReqManager.irextApi().downloadBin(remoteIndex, new IReqRetCallback<String>() {
            @Override
            public void onResult(boolean success, String errMsg, String binPath) {
                // Runs on every result, closing either the dialog opened by
                // reqRemoteIndexAndDownloadFirst or the one opened above.
                dismissDialog();
                // Failure is judged by binPath being null, not by success, and errMsg is shown as
                // given.
                if (binPath == null) {
                    mAcRemoteController = null;
                    ToastUtils.showShort(errMsg);
                } else {

                    mAcRemoteController = IrAcRemoteController.create(remoteIndex);
                    // A null result from create leaves keys with no controller and no listener.
                    if (mAcRemoteController != null) mAcRemoteController.setListener(IrSelAcRemoteFragment.this);
                }
            }
        });
    }

    /**
     * Saves only when a controller exists, under the trimmed text of tvName, which initData sets
     * to the formatted brand name.
     */
    private void saveRemote() {
        if (mAcRemoteController == null) return;
        String remoteName = ((FragmentIrSelAcRemoteBinding) mDataBinding).tvName.getText().toString().trim();
        mAcRemoteController.saveRemote(remoteName);
    }


    @Override
    public void onClickCallback(View v) {
        // The base handler runs before the guide filter below, so it sees every click.
        super.onClickCallback(v);
        // While guiding, only the currently highlighted key reacts
        if (isInGuide && v != mNeedGuideViews.get(mGuidePos)) return;
        // True when v is one of the guide keys.
        boolean isGuideKey = mNeedGuideViews.contains(v);
        Object data = v.getTag();
        // A key's IrAcKey is carried in its view tag. It is handled before the response dialog
        // opens, so the user answers after the key was handled.
        if (data != null && data instanceof IrAcKey) {
            handleIrKey((IrAcKey) data);
        }

        // While guiding, isGuideKey is always true here, because the check above let only the
        // highlighted guide key through.
        if (isGuideKey && isInGuide) {
            hideGuide();
            showRespDialog();
        }

        // The rename button is hidden by initView and shown only after the guide ends; while
        // guiding, the filter above returns before this check.
        if (v == ((FragmentIrSelAcRemoteBinding) mDataBinding).btnModifyName) {
            showModifyNameDialog();
        }
    }

    @Override
    public void initData() {
        // With no arguments or no brand under "data", nothing is shown and no request is made.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        mBrand = (IrBrand) bundle.getSerializable("data");
        if (mBrand == null) return;

        ((FragmentIrSelAcRemoteBinding) mDataBinding).tvName.setText(getString(R.string.ir_name_ac_fmt, mBrand.name));
        // Runs after mBrand is set, because the request reads its ids.
        reqRemoteIndexAndDownloadFirst();
    }

    @Override
    public void initView() {
        super.initView();
        ((FragmentIrSelAcRemoteBinding) mDataBinding).btnModifyName.setVisibility(View.GONE);

        // Insertion order is the guiding order, first to fourth key.
        mNeedGuideViews.add(((FragmentIrSelAcRemoteBinding) mDataBinding).firstGuideKey);
        mNeedGuideViews.add(((FragmentIrSelAcRemoteBinding) mDataBinding).secondGuideKey);
        mNeedGuideViews.add(((FragmentIrSelAcRemoteBinding) mDataBinding).thirdGuideKey);
        mNeedGuideViews.add(((FragmentIrSelAcRemoteBinding) mDataBinding).fourthGuideKey);

        // The guide starts only once this tip is acknowledged.
        showMatchTipDialog();
    }

    private void showMatchTipDialog() {
        DialogUtil.asConfirm(getContext(), getString(R.string.prompt),
                getString(R.string.ir_match_dev_tip),
                getString(R.string.i_known),
                () -> resetAndShowGuide());
    }

    private void showRespDialog() {
        if (mRespDialog == null) {
            mRespDialog = new IrRespDialog(getContext());
            mRespDialog.setListener(new IrRespDialog.Listener() {
                @Override
                public void onResult(boolean isOnKeyResp) {
                    // Yes, worked with four keys: mGuidePos 1 becomes 2 and the third key is
                    // highlighted next; at 3 the guide ends instead.
                    if (isOnKeyResp) {
                        if (mGuidePos != mNeedGuideViews.size() - 1) {
                            mGuidePos++;
                        } else {
                            // All guided keys responded: the remote matches
                            isInGuide = false;
                            ((FragmentIrSelAcRemoteBinding) mDataBinding).btnModifyName.setVisibility(View.VISIBLE);

                            // The return skips re-showing the guide, because matching is complete.
                            saveRemote();
                            return;
                        }
                    } else {
                        // No, worked with three candidates: at mCurRemotePos 2 a toast is shown,
                        // and the return leaves the mask hidden with isInGuide still true.
                        if (mCurRemotePos >= mRemoteIndexList.size() - 1) {
                            ToastUtils.showShort(R.string.ir_no_more_remote);
                            return;
                        }
                        // Try the next remote index and restart the guide
                        mCurRemotePos++;
                        IxvaDexIndex index = mRemoteIndexList.get(mCurRemotePos);
                        // Passing false makes the download open its own loading dialog.
                        // mAcRemoteController changes only when that download answers, so the
                        // guide below can appear before the new controller exists.
                        downloadRemoteIndexBin(false, index);
                        mGuidePos = 0;
                    }
                    // Reached after a yes on a key that is not the last, or after switching
                    // candidates.
                    showGuide(mNeedGuideViews.get(mGuidePos));
                }
            });
        }
        // Shown after each guide key click, reusing the same instance.
        mRespDialog.show();
    }

}
