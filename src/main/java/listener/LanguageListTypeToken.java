/*
 * Gson type token for List<LanEntity>; subclassing keeps the generic type for deserialization, and
 * the activity argument is unused.
 */
package listener;

import com.google.gson.reflect.TypeToken;
import com.zalnotor.currency.entity.LanEntity;
import com.zalnotor.currency.ui.activity.LanguageSelectActivity;

import java.util.List;

public class LanguageListTypeToken extends TypeToken<List<LanEntity>> {
    public LanguageListTypeToken(LanguageSelectActivity activity){}
}
