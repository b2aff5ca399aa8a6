/*
 * Once started, runs the static QuestionService.fetchUserInfo4AnsAndQue on this thread, keeping
 * the QuestionService passed to the constructor as owner.
 */
package mobi.welvoria.apps.android.shsmy.phone.service;

final class InvokeThread extends Thread {
    final QuestionService owner;

    InvokeThread(QuestionService questionService1) {
        super();
        owner = questionService1;
    }

    @Override
    public final void run() {
        QuestionService.fetchUserInfo4AnsAndQue();
    }
}
