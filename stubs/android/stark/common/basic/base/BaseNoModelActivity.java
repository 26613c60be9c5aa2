package stark.common.basic.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Stand-in for the maker's stark activity base: the layout from {@link #onCreate()} is inflated
 * through data binding, then {@link #initView()} and {@link #initData()} run; clicks go to the callbacks.
 */
public abstract class BaseNoModelActivity<DB extends ViewDataBinding> extends AppCompatActivity
        implements View.OnClickListener, OnItemClickListener {
    protected DB mDataBinding;
    protected Context mContext;
    private ProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mDataBinding = DataBindingUtil.setContentView(this, onCreate());
        initView();
        initData();
    }

    protected abstract int onCreate();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    protected void onClickCallback(View v) {
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    protected void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void showDialog(String msg) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setCancelable(false);
        }
        mLoadingDialog.setMessage(msg);
        mLoadingDialog.show();
    }

    public void dismissDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }
}
