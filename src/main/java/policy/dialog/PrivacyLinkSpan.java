/*
 * Makes one span of the policy text clickable and opens RuleActivity for the privacy policy, using
 * the address in R.string.link_policy.
 */
package policy.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.RuleActivity;

/**
 * The 《隐私政策》 link of the policy notice: opens the privacy policy in RuleActivity.
 */
public class PrivacyLinkSpan extends ClickableSpan {
    public final PolicyDialogManager manager;
    public final Context context;

    public PrivacyLinkSpan(PolicyDialogManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(context, RuleActivity.class);
        // true marks the privacy page for RuleActivity; AgreementLinkSpan passes false for the
        // terms page.
        intent.putExtra("privateRule", true);
        // The address is read from resources at click time, so a localised value of link_policy
        // applies.
        intent.putExtra("url", context.getString(R.string.link_policy));
        context.startActivity(intent);
    }
}
