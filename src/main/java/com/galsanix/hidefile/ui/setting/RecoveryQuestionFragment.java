/*
 * Lets the user view and change the password recovery question and answer. initData takes the
 * Repository from AppPreferences. initViews shows the first built-in question, then loads the
 * saved entry on an io thread and, if one exists, fills in the question and answer on the main
 * thread. The OK button checks the answer and saves either the custom question or the displayed
 * one. The menu icon opens a popup of the built-in questions plus a custom entry. initViews reads
 * questionRepository.dao, so it relies on initData having run first.
 */
package com.galsanix.hidefile.ui.setting;

import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.room.RoomSQLiteQuery;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsanix.hidefile.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import app.core.data.database.dao.AppDao;
import app.data.dao.InsertQuestionCallable;
import app.data.dao.QueryQuestionCallable;
import app.data.entity.Question;
import app.data.repository.Repository;
import app.ui.base.BaseFragment;
import app.files.HideConfig;
import common.prefs.AppPreferences;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RecoveryQuestionFragment extends BaseFragment {

    @BindView(R.id.tv_question)
    public TextView tvQuestion;

    @BindView(R.id.edt_answer)
    public MaterialEditText edtAnswer;

    @BindView(R.id.edt_custom_question)
    public MaterialEditText edtCustomQuestion;

    public Repository questionRepository;

    public static final int DEFAULT_SELECTION = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recovery_question;
    }

    @Override
    public void initViews() {
        // Starts with the first built-in question, so the view has text even when no entry is
        // stored.
        tvQuestion.setText(HideConfig.unlockQuestions[DEFAULT_SELECTION]);
        AppDao questionDao = questionRepository.dao;
        // The recovery question is stored under id 1
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM question WHERE id =?", 1);
        // The second argument to acquire is the placeholder count; this call puts 1 into
        // placeholder 1.
        query.bindLong(1, 1);
        QueryQuestionCallable callable = new QueryQuestionCallable(questionDao, query);
        // A Maybe that finds no row completes without calling handleQuestion, which leaves the
        // default question and an empty answer in place. Errors are only printed.
        disposables.add(Maybe.fromCallable(callable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleQuestion, Throwable::printStackTrace, () -> {
                }));
    }

    private void handleQuestion(Question question) {
        tvQuestion.setText(question.getQuestion());
        edtAnswer.setText(question.getAnswer());
    }

    @Override
    public void initListeners() {
        showMessage(getResources().getString(R.string.password_recovery_question));
    }

    @OnClick
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // An empty answer is rejected with an inline error, and nothing is saved.
                if (TextUtils.isEmpty(edtAnswer.getText())) {
                    edtAnswer.setError(getString(R.string.enter_answer));
                } else {
                    // The custom field takes priority when it has text; otherwise the text
                    // currently shown in tvQuestion is saved.
                    String question = TextUtils.isEmpty(edtCustomQuestion.getText()) ? tvQuestion.getText().toString() : edtCustomQuestion.getText().toString();
                    Question entity = new Question(question, edtAnswer.getText().toString());
                    AppDao questionDao = questionRepository.dao;
                    InsertQuestionCallable callable = new InsertQuestionCallable(questionDao, entity);
                    // The insert runs on an io thread, and the success toast and the back
                    // navigation happen only after it completes.
                    disposables.add(Completable.fromCallable(callable)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> {
                                Toast.makeText(getContext(), R.string.modify_successfully, Toast.LENGTH_SHORT).show();
                                getActivity().onBackPressed();
                            }));
                }
                break;
            case R.id.im_menu:
                PopupMenu popupMenu = new PopupMenu(getContext(), tvQuestion);
                // Menu item ids equal the question indices, so the click listener can index
                // unlockQuestions by item id.
                for (int i = 0; i < HideConfig.unlockQuestions.length; i++) {
                    popupMenu.getMenu().add(Menu.NONE, i, Menu.NONE, HideConfig.unlockQuestions[i]);
                }
                // -1 cannot collide with an index, so it marks the custom entry.
                popupMenu.getMenu().add(Menu.NONE, -1, Menu.NONE, getString(R.string.custom_question));
                popupMenu.setOnMenuItemClickListener(item -> {
                    // Choosing custom enables and focuses the custom field. Choosing a built-in
                    // question clears and disables it, so old custom text cannot override a
                    // built-in choice at save time.
                    if (item.getItemId() == -1) {
                        tvQuestion.setText(R.string.custom_question);
                        edtCustomQuestion.setEnabled(true);
                        edtCustomQuestion.requestFocus();
                    } else {
                        tvQuestion.setText(HideConfig.unlockQuestions[item.getItemId()]);
                        edtCustomQuestion.setText("");
                        edtCustomQuestion.setEnabled(false);
                    }
                    return true;
                });
                popupMenu.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        // Provides the repository whose dao is used both by the load in initViews and by the
        // insert on OK.
        questionRepository = AppPreferences.getRepository();
    }
}
