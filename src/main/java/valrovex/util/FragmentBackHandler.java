/*
 * Routes a back press to the fragment's child fragments: it returns false when there is no
 * fragment or the child back stack is empty, and otherwise consumes the press.
 */
package valrovex.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import backhandler.BackHandledInterface;

/**
 * 对于任何要控制返回键的Fragment，只要实现BackHandledInterface接口
 * 然后覆盖onBackPressed()方法，返回true，表示不将触摸事件传递给Activity和其他Fragment
 */
public class FragmentBackHandler implements BackHandledInterface {
    private final Fragment fragment;

    public FragmentBackHandler(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onBackPressed() {
        if (fragment == null) {
            return false;
        }
        if (fragment.getChildFragmentManager().getBackStackEntryCount() == 0) {
            return false;
        }
        FragmentManager manager = fragment.getChildFragmentManager();
        // The first child must implement BackHandledInterface or the cast throws; if that child
        // does not consume the press, the child stack is popped at once.
        if (!((BackHandledInterface) manager.getFragments().get(0)).onBackPressed()) {
            manager.popBackStackImmediate();
        }
        return true;
    }
}
