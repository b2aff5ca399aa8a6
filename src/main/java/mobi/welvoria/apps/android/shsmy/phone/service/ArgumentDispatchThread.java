/*
 * Runs one QuestionService.searchQuestions call on its own thread. It passes the max and min
 * strings, count and dmID captured at construction, with flag fixed at -1, and keeps the given
 * QuestionService as owner.
 */
package mobi.welvoria.apps.android.shsmy.phone.service;

final class ArgumentDispatchThread extends Thread {
    final QuestionService owner;
    private final int count;
    private final int dmID;
    private final int flag;
    private final String max;
    private final String min;

    ArgumentDispatchThread(QuestionService questionService1, String s, String s1, int i, int j) {
        super();
        owner = questionService1;
        max = s;
        min = s1;
        count = i;
        dmID = j;
        flag = -1;
    }

    @Override
    public final void run() {
        QuestionService.searchQuestions(max, min, count, dmID, flag);
    }
}
