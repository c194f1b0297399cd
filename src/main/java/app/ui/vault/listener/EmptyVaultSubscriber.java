package app.ui.vault.listener;

import com.galsanix.hidefile.ui.vault.SortFolderFragment;

/**
 * Every callback has an empty body, and the fragment argument is not kept.
 */
public class EmptyVaultSubscriber extends h.a.a.g.a_2 {
    @Override
    public void b(Object o) {
        Boolean isEmpty = (Boolean) o;
    }

    @Override
    public void c(Throwable throwable) {

    }

    @Override
    public void d() {

    }

    public EmptyVaultSubscriber(SortFolderFragment fragment) {

    }
}
