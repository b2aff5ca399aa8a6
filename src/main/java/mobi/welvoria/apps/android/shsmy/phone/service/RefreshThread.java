package mobi.welvoria.apps.android.shsmy.phone.service;

/**
 * Once started, calls fetchQuestionTypes on the QuestionService instance given to the constructor,
 * off the caller's thread.
 */
final class RefreshThread extends Thread {
    final QuestionService owner;

    RefreshThread(QuestionService questionService1) {
        super();
        owner = questionService1;
    }

    @Override
    public final void run() {
        owner.fetchQuestionTypes();
    }
}
