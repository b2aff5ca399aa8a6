package mobi.welvoria.apps.android.shsmy.phone.service;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import mobi.welvoria.adapter.android.shsmy.po.QuestionTypeInfo;

/**
 * Subclasses Gson's TypeToken so that the generic type ArrayList<QuestionTypeInfo> is kept at
 * runtime for deserializing a JSON array; it also holds a QuestionService.
 */
final class QuestionTypeListToken extends TypeToken<ArrayList<QuestionTypeInfo>> {
    final QuestionService owner;

    QuestionTypeListToken(QuestionService questionService1) {
        super();
        owner = questionService1;
    }
}
