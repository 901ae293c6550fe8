/*
 * Base fragment: onCreateView inflates the layout the subclass names, scales it with ScreenAdapter
 * and binds ButterKnife fields. It then runs initViews and initData in that order before returning
 * the view.
 */
package app.calendar.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.calendar.util.ScreenAdapter;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    /**
     * The switch has only a default branch, so every click is ignored unless a subclass overrides
     * this method.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View view = inflater.inflate(getLayoutId(), container, false);
        ScreenAdapter.adaptView(view);
        // Binding comes before initViews so injected view fields are already set when subclass
        // setup reads them.
        ButterKnife.bind(this, view);
        initViews();
        initData();
        return view;
    }

    /**
     * 获取根布局
     *
     * @return 布局id
     */
    public abstract int getLayoutId();

    /**
     * 初始化布局
     */
    public abstract void initViews();

    /**
     * 初始化数据
     */
    public abstract void initData();
}
