package app.card;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.StringCompanionObject;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.JsonElement;

/**
 * Builds the serializers of Match's list fields, which Match.lazySerializers creates lazily. The id
 * is the one R8 gave each lambda (20 to 24, for elements 4, 5, 6, 11 and 12).
 */
public final class MatchListSerializer implements Function0<KSerializer<?>> {
    public final int id;

    public MatchListSerializer(int id) {
        this.id = id;
    }

    @Override
    public final KSerializer<?> invoke() {
        switch (this.id) {
            case 23:
                // badges: the match's periods, one SyncPeriod by default.
                return BuiltinSerializersKt.ListSerializer(SyncPeriod.Companion.serializer());
            case 24:
                // events: the element type isn't recoverable (the default is an ArrayList<Object>),
                // so each event is kept as the JSON element it was read from.
                return BuiltinSerializersKt.ListSerializer(JsonElement.Companion.serializer());
            default:
                // tags, notes and players: lists of strings.
                return BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE));
        }
    }
}
