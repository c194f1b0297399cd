/*
 * Makes one span of the policy text clickable and opens RuleActivity with the terms URL constant.
 */
package policy.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.galsanix.hidefile.RuleActivity;

/**
 * The 《服务协议》 link of the policy notice: opens the terms of service in RuleActivity.
 */
public class AgreementLinkSpan extends ClickableSpan {
    /**
     * This fixed URL is the only terms address here. The privacy link instead reads its address
     * from a string resource.
     */
    public static final String TERMS_URL = "https://cms.example/admin/bussiness_cms/article/detail/20210102194811";

    public final PolicyDialogManager manager;
    public final Context context;

    public AgreementLinkSpan(PolicyDialogManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(context, RuleActivity.class);
        // "privateRule" false tells RuleActivity this is the terms page and not the privacy page,
        // which PrivacyLinkSpan marks with true.
        intent.putExtra("privateRule", false);
        intent.putExtra("url", TERMS_URL);
        // The stored context starts the activity. A non-Activity context would need
        // FLAG_ACTIVITY_NEW_TASK, which is not added here.
        context.startActivity(intent);
    }
}
