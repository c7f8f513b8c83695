package app.auth;

import androidx.camera.core.impl.utils.executor.g_2;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import bundles.BundleWrapper;
import bundles.BundleWrapperB;
import bundles.BundleWrapperC;
import bundles.BundleWrapperD;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.wearable.AppTheme;
import com.google.android.gms.wearable.ConnectionConfiguration;
import com.google.android.gms.wearable.Term;

import common.BinderToken;
import common.ClientIdentity;
import common.ErrorInfo;
import common.RemoteBinderInfo;
import common.TimedValue;

import identity.BooleanOptions;
import identity.BytePayload;
import identity.DetailedRecord;
import identity.DeviceOptions;
import identity.IntentHolder;
import identity.IntentWrapper;
import identity.ItemRef;
import identity.KeyValuePair;
import identity.NamedFlag;
import identity.SessionRequest;
import identity.TextOptions;

import intents.IntentRequest;
import intents.PendingIntentRequest;

import parcel.creators.MediaMetadata;

import app.multirole.StatusCode;

import java.util.ArrayList;

/**
 * Parcelable creator shared by several parcelable types; {@link #typeIndex} selects the type.
 * Each field in the parcel starts with a header whose low 16 bits hold the field id.
 */
public final class ParcelDispatchCreator implements Parcelable.Creator
{
    public final int typeIndex;

    public ParcelDispatchCreator(final int typeIndex) {
        this.typeIndex = typeIndex;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.typeIndex) {
            default: {
                int end = g_2.a0(parcel);
                String text = null;
                int n = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: {
                            n = g_2.R(parcel, header);
                            break;
                        }
                        case 2: {
                            text = g_2.r(parcel, header);
                            break;
                        }
                        default: {
                            g_2.X(parcel, header);
                            break;
                        }
                    }
                }
                g_2.A(parcel, end);
                return new Scope(text, n);
            }
            case 28: {
                int end = g_2.a0(parcel);
                boolean flag3 = false;
                String text = null;
                IBinder binder = null;
                boolean flag4 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: {
                            text = g_2.r(parcel, header);
                            break;
                        }
                        case 2: {
                            binder = g_2.Q(parcel, header);
                            break;
                        }
                        case 3: {
                            flag3 = g_2.M(parcel, header);
                            break;
                        }
                        case 4: {
                            flag4 = g_2.M(parcel, header);
                            break;
                        }
                        default: {
                            g_2.X(parcel, header);
                            break;
                        }
                    }
                }
                g_2.A(parcel, end);
                return new BinderToken(text, binder, flag3, flag4);
            }
            case 27: {
                int end = g_2.a0(parcel);
                boolean b = false;
                int int4 = 0;
                String text = null;
                int int3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: {
                            b = g_2.M(parcel, header);
                            break;
                        }
                        case 2: {
                            text = g_2.r(parcel, header);
                            break;
                        }
                        case 3: {
                            int3 = g_2.R(parcel, header);
                            break;
                        }
                        case 4: {
                            int4 = g_2.R(parcel, header);
                            break;
                        }
                        default: {
                            g_2.X(parcel, header);
                            break;
                        }
                    }
                }
                g_2.A(parcel, end);
                return new ClientIdentity(int3, int4, text, b);
            }
            case 26: {
                int end = g_2.a0(parcel);
                boolean flag2 = false;
                boolean flag3 = false;
                boolean flag5 = false;
                boolean flag6 = false;
                String text = null;
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: {
                            text = g_2.r(parcel, header);
                            break;
                        }
                        case 2: {
                            flag2 = g_2.M(parcel, header);
                            break;
                        }
                        case 3: {
                            flag3 = g_2.M(parcel, header);
                            break;
                        }
                        case 4: {
                            binder = g_2.Q(parcel, header);
                            break;
                        }
                        case 5: {
                            flag5 = g_2.M(parcel, header);
                            break;
                        }
                        case 6: {
                            flag6 = g_2.M(parcel, header);
                            break;
                        }
                        default: {
                            g_2.X(parcel, header);
                            break;
                        }
                    }
                }
                g_2.A(parcel, end);
                return new RemoteBinderInfo(text, flag2, flag3, binder, flag5, flag6);
            }
            case 25: {
                int end = g_2.a0(parcel);
                long longValue = -1L;
                int n = 0;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: {
                            text = g_2.r(parcel, header);
                            break;
                        }
                        case 2: {
                            n = g_2.R(parcel, header);
                            break;
                        }
                        case 3: {
                            longValue = g_2.T(parcel, header);
                            break;
                        }
                        default: {
                            g_2.X(parcel, header);
                            break;
                        }
                    }
                }
                g_2.A(parcel, end);
                return new TimedValue(n, longValue, text);
            }
            case 24: {
                int end = g_2.a0(parcel);
                PendingIntent pendingIntent = null;
                int int1 = 0;
                int int2 = 0;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: {
                            int1 = g_2.R(parcel, header);
                            break;
                        }
                        case 2: {
                            int2 = g_2.R(parcel, header);
                            break;
                        }
                        case 3: {
                            pendingIntent = (PendingIntent) g_2.q(parcel, header, PendingIntent.CREATOR);
                            break;
                        }
                        case 4: {
                            text = g_2.r(parcel, header);
                            break;
                        }
                        default: {
                            g_2.X(parcel, header);
                            break;
                        }
                    }
                }
                g_2.A(parcel, end);
                return new ErrorInfo(int1, int2, pendingIntent, text);
            }
            case 23: {
                int end = g_2.a0(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u0001') {
                        g_2.X(parcel, header);
                    }
                    else {
                        bundle = g_2.n(parcel, header);
                    }
                }
                g_2.A(parcel, end);
                return new BundleWrapperD(bundle);
            }
            case 22: {
                int end = g_2.a0(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u0001') {
                        g_2.X(parcel, header);
                    }
                    else {
                        bundle = g_2.n(parcel, header);
                    }
                }
                g_2.A(parcel, end);
                return new BundleWrapperC(bundle);
            }
            case 21: {
                int end = g_2.a0(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u0001') {
                        g_2.X(parcel, header);
                    }
                    else {
                        bundle = g_2.n(parcel, header);
                    }
                }
                g_2.A(parcel, end);
                return new BundleWrapperB(bundle);
            }
            case 20: {
                int end = g_2.a0(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u0001') {
                        g_2.X(parcel, header);
                    }
                    else {
                        bundle = g_2.n(parcel, header);
                    }
                }
                g_2.A(parcel, end);
                return new BundleWrapper(bundle);
            }
            case 19: {
                int end = g_2.a0(parcel);
                String text = null;
                GoogleSignInOptions options = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            text = g_2.r(parcel, header);
                            break;
                        }
                        case 5: {
                            options = (GoogleSignInOptions) g_2.q(parcel, header, GoogleSignInOptions.CREATOR);
                            break;
                        }
                        default: {
                            g_2.X(parcel, header);
                            break;
                        }
                    }
                }
                g_2.A(parcel, end);
                return new SignInConfiguration(text, options);
            }
            case 18: {
                int end = g_2.a0(parcel);
                Bundle bundle = null;
                int int1 = 0;
                int int2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: {
                            int1 = g_2.R(parcel, header);
                            break;
                        }
                        case 2: {
                            int2 = g_2.R(parcel, header);
                            break;
                        }
                        case 3: {
                            bundle = g_2.n(parcel, header);
                            break;
                        }
                        default: {
                            g_2.X(parcel, header);
                            break;
                        }
                    }
                }
                g_2.A(parcel, end);
                return new StatusCode(int1, int2, bundle);
            }
            case 17: {
                int end = g_2.a0(parcel);
                String key = null;
                String value = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: {
                            key = g_2.r(parcel, header);
                            break;
                        }
                        case 2: {
                            value = g_2.r(parcel, header);
                            break;
                        }
                        default: {
                            g_2.X(parcel, header);
                            break;
                        }
                    }
                }
                g_2.A(parcel, end);
                return new KeyValuePair(key, value);
            }
            case 16: {
                int end = g_2.a0(parcel);
                String text1 = null;
                String text2 = null;
                String text3 = null;
                String text4 = null;
                Uri uri = null;
                String text6 = null;
                String text7 = null;
                String text8 = null;
                MediaMetadata mediaMetadata = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: {
                            text1 = g_2.r(parcel, header);
                            break;
                        }
                        case 2: {
                            text2 = g_2.r(parcel, header);
                            break;
                        }
                        case 3: {
                            text3 = g_2.r(parcel, header);
                            break;
                        }
                        case 4: {
                            text4 = g_2.r(parcel, header);
                            break;
                        }
                        case 5: {
                            uri = (Uri) g_2.q(parcel, header, Uri.CREATOR);
                            break;
                        }
                        case 6: {
                            text6 = g_2.r(parcel, header);
                            break;
                        }
                        case 7: {
                            text7 = g_2.r(parcel, header);
                            break;
                        }
                        case 8: {
                            text8 = g_2.r(parcel, header);
                            break;
                        }
                        case 9: {
                            mediaMetadata = (MediaMetadata) g_2.q(parcel, header, MediaMetadata.CREATOR);
                            break;
                        }
                        default: {
                            g_2.X(parcel, header);
                            break;
                        }
                    }
                }
                g_2.A(parcel, end);
                return new DetailedRecord(text1, text2, text3, text4, uri, text6, text7, text8, mediaMetadata);
            }
            case 15: {
                int end = g_2.a0(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u0001') {
                        g_2.X(parcel, header);
                    }
                    else {
                        pendingIntent = (PendingIntent) g_2.q(parcel, header, PendingIntent.CREATOR);
                    }
                }
                g_2.A(parcel, end);
                return new IntentWrapper(pendingIntent);
            }
            case 14: {
                int end = g_2.a0(parcel);
                int n = 0;
                KeyValuePair keyValuePair = null;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: {
                            keyValuePair = (KeyValuePair) g_2.q(parcel, header, KeyValuePair.CREATOR);
                            break;
                        }
                        case 2: {
                            text = g_2.r(parcel, header);
                            break;
                        }
                        case 3: {
                            n = g_2.R(parcel, header);
                            break;
                        }
                        default: {
                            g_2.X(parcel, header);
                            break;
                        }
                    }
                }
                g_2.A(parcel, end);
                return new ItemRef(keyValuePair, text, n);
            }
            case 13: {
                int end = g_2.a0(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u0001') {
                        g_2.X(parcel, header);
                    }
                    else {
                        flag = g_2.M(parcel, header);
                    }
                }
                g_2.A(parcel, end);
                return new BooleanOptions(flag);
            }
            case 12: {
                int end = g_2.a0(parcel);
                byte[] array = null;
                boolean flag = false;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: {
                            flag = g_2.M(parcel, header);
                            break;
                        }
                        case 2: {
                            array = g_2.o(parcel, header);
                            break;
                        }
                        case 3: {
                            text = g_2.r(parcel, header);
                            break;
                        }
                        default: {
                            g_2.X(parcel, header);
                            break;
                        }
                    }
                }
                g_2.A(parcel, end);
                return new BytePayload(flag, array, text);
            }
            case 11: {
                int end = g_2.a0(parcel);
                String text = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: {
                            flag = g_2.M(parcel, header);
                            break;
                        }
                        case 2: {
                            text = g_2.r(parcel, header);
                            break;
                        }
                        default: {
                            g_2.X(parcel, header);
                            break;
                        }
                    }
                }
                g_2.A(parcel, end);
                return new NamedFlag(text, flag);
            }
            case 10: {
                int end = g_2.a0(parcel);
                boolean flag1 = false;
                boolean flag4 = false;
                boolean flag7 = false;
                String text2 = null;
                String text3 = null;
                String text5 = null;
                ArrayList list = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: {
                            flag1 = g_2.M(parcel, header);
                            break;
                        }
                        case 2: {
                            text2 = g_2.r(parcel, header);
                            break;
                        }
                        case 3: {
                            text3 = g_2.r(parcel, header);
                            break;
                        }
                        case 4: {
                            flag4 = g_2.M(parcel, header);
                            break;
                        }
                        case 5: {
                            text5 = g_2.r(parcel, header);
                            break;
                        }
                        case 6: {
                            list = g_2.s(parcel, header);
                            break;
                        }
                        case 7: {
                            flag7 = g_2.M(parcel, header);
                            break;
                        }
                        default: {
                            g_2.X(parcel, header);
                            break;
                        }
                    }
                }
                g_2.A(parcel, end);
                return new DeviceOptions(flag1, text2, text3, flag4, text5, list, flag7);
            }
            case 9: {
                int end = g_2.a0(parcel);
                boolean flag = false;
                int n = 0;
                String text1 = null;
                String text2 = null;
                String text3 = null;
                String text4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: {
                            text1 = g_2.r(parcel, header);
                            break;
                        }
                        case 2: {
                            text2 = g_2.r(parcel, header);
                            break;
                        }
                        case 3: {
                            text3 = g_2.r(parcel, header);
                            break;
                        }
                        case 4: {
                            text4 = g_2.r(parcel, header);
                            break;
                        }
                        case 5: {
                            flag = g_2.M(parcel, header);
                            break;
                        }
                        case 6: {
                            n = g_2.R(parcel, header);
                            break;
                        }
                        default: {
                            g_2.X(parcel, header);
                            break;
                        }
                    }
                }
                g_2.A(parcel, end);
                return new TextOptions(text1, text2, text3, text4, flag, n);
            }
            case 8: {
                int end = g_2.a0(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u0001') {
                        g_2.X(parcel, header);
                    }
                    else {
                        pendingIntent = (PendingIntent) g_2.q(parcel, header, PendingIntent.CREATOR);
                    }
                }
                g_2.A(parcel, end);
                return new IntentHolder(pendingIntent);
            }
            case 7: {
                int end = g_2.a0(parcel);
                boolean flag4 = false;
                int n = 0;
                boolean flag8 = false;
                BooleanOptions booleanOptions = null;
                DeviceOptions deviceOptions = null;
                String text = null;
                BytePayload bytePayload = null;
                NamedFlag namedFlag = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: {
                            booleanOptions = (BooleanOptions) g_2.q(parcel, header, BooleanOptions.CREATOR);
                            break;
                        }
                        case 2: {
                            deviceOptions = (DeviceOptions) g_2.q(parcel, header, DeviceOptions.CREATOR);
                            break;
                        }
                        case 3: {
                            text = g_2.r(parcel, header);
                            break;
                        }
                        case 4: {
                            flag4 = g_2.M(parcel, header);
                            break;
                        }
                        case 5: {
                            n = g_2.R(parcel, header);
                            break;
                        }
                        case 6: {
                            bytePayload = (BytePayload) g_2.q(parcel, header, BytePayload.CREATOR);
                            break;
                        }
                        case 7: {
                            namedFlag = (NamedFlag) g_2.q(parcel, header, NamedFlag.CREATOR);
                            break;
                        }
                        case 8: {
                            flag8 = g_2.M(parcel, header);
                            break;
                        }
                        default: {
                            g_2.X(parcel, header);
                            break;
                        }
                    }
                }
                g_2.A(parcel, end);
                return new SessionRequest(booleanOptions, deviceOptions, text, flag4, n, bytePayload, namedFlag, flag8);
            }
            case 6: {
                PendingIntent pendingIntent = (PendingIntent) parcel.readParcelable(IntentRequest.class.getClassLoader());
                boolean flag = parcel.readInt() != 0;
                return new PendingIntentRequest(pendingIntent, flag);
            }
            case 5: {
                int end = g_2.a0(parcel);
                int int1 = 0;
                boolean flag = false;
                int int6 = 0;
                String text2 = null;
                String text4 = null;
                String text5 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: {
                            int1 = g_2.R(parcel, header);
                            break;
                        }
                        case 2: {
                            text2 = g_2.r(parcel, header);
                            break;
                        }
                        case 3: {
                            flag = g_2.M(parcel, header);
                            break;
                        }
                        case 4: {
                            text4 = g_2.r(parcel, header);
                            break;
                        }
                        case 5: {
                            text5 = g_2.r(parcel, header);
                            break;
                        }
                        case 6: {
                            int6 = g_2.R(parcel, header);
                            break;
                        }
                        default: {
                            g_2.X(parcel, header);
                            break;
                        }
                    }
                }
                g_2.A(parcel, end);
                return new Term(int1, text2, flag, text4, text5, int6);
            }
            case 4: {
                int end = g_2.a0(parcel);
                int n = 0;
                Uri uri = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: {
                            uri = (Uri) g_2.q(parcel, header, Uri.CREATOR);
                            break;
                        }
                        case 2: {
                            n = g_2.R(parcel, header);
                            break;
                        }
                        default: {
                            g_2.X(parcel, header);
                            break;
                        }
                    }
                }
                g_2.A(parcel, end);
                return new DataItemUriFilter(uri, n);
            }
            case 3: {
                int end = g_2.a0(parcel);
                ArrayList filters = null;
                ArrayList list2 = null;
                ArrayList list3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: {
                            filters = g_2.u(parcel, header, DataItemUriFilter.CREATOR);
                            break;
                        }
                        case 2: {
                            list2 = g_2.s(parcel, header);
                            break;
                        }
                        case 3: {
                            list3 = g_2.s(parcel, header);
                            break;
                        }
                        default: {
                            g_2.X(parcel, header);
                            break;
                        }
                    }
                }
                g_2.A(parcel, end);
                return new ListBundle(filters, list2, list3);
            }
            case 2: {
                int end = g_2.a0(parcel);
                ArrayList filters = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u0001') {
                        g_2.X(parcel, header);
                    }
                    else {
                        filters = g_2.u(parcel, header, DataItemUriFilter.CREATOR);
                    }
                }
                g_2.A(parcel, end);
                return new DataItemFilters(filters);
            }
            case 1: {
                int end = g_2.a0(parcel);
                int int4 = 0;
                int int5 = 0;
                boolean flag6 = false;
                boolean flag7 = false;
                boolean flag9 = false;
                int int12 = 0;
                boolean flag14 = false;
                int int19 = 0;
                String text2 = null;
                String text3 = null;
                String text8 = null;
                String text10 = null;
                String text11 = null;
                ArrayList list = null;
                ListBundle listBundle = null;
                DataItemFilters dataItemFilters = null;
                boolean flag15 = true;
                boolean flag17 = true;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            text2 = g_2.r(parcel, header);
                            break;
                        }
                        case 3: {
                            text3 = g_2.r(parcel, header);
                            break;
                        }
                        case 4: {
                            int4 = g_2.R(parcel, header);
                            break;
                        }
                        case 5: {
                            int5 = g_2.R(parcel, header);
                            break;
                        }
                        case 6: {
                            flag6 = g_2.M(parcel, header);
                            break;
                        }
                        case 7: {
                            flag7 = g_2.M(parcel, header);
                            break;
                        }
                        case 8: {
                            text8 = g_2.r(parcel, header);
                            break;
                        }
                        case 9: {
                            flag9 = g_2.M(parcel, header);
                            break;
                        }
                        case 10: {
                            text10 = g_2.r(parcel, header);
                            break;
                        }
                        case 11: {
                            text11 = g_2.r(parcel, header);
                            break;
                        }
                        case 12: {
                            int12 = g_2.R(parcel, header);
                            break;
                        }
                        case 13: {
                            list = g_2.s(parcel, header);
                            break;
                        }
                        case 14: {
                            flag14 = g_2.M(parcel, header);
                            break;
                        }
                        case 15: {
                            flag15 = g_2.M(parcel, header);
                            break;
                        }
                        case 16: {
                            listBundle = (ListBundle) g_2.q(parcel, header, ListBundle.CREATOR);
                            break;
                        }
                        case 17: {
                            flag17 = g_2.M(parcel, header);
                            break;
                        }
                        case 18: {
                            dataItemFilters = (DataItemFilters) g_2.q(parcel, header, DataItemFilters.CREATOR);
                            break;
                        }
                        case 19: {
                            int19 = g_2.R(parcel, header);
                            break;
                        }
                        default: {
                            g_2.X(parcel, header);
                            break;
                        }
                    }
                }
                g_2.A(parcel, end);
                return new ConnectionConfiguration(text2, text3, int4, int5, flag6, flag7, text8, flag9, text10, text11,
                        int12, list, flag14, flag15, listBundle, flag17, dataItemFilters, int19);
            }
            case 0: {
                int end = g_2.a0(parcel);
                int int1 = 0;
                int int2 = 0;
                int int3 = 0;
                int int4 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: {
                            int1 = g_2.R(parcel, header);
                            break;
                        }
                        case 2: {
                            int2 = g_2.R(parcel, header);
                            break;
                        }
                        case 3: {
                            int3 = g_2.R(parcel, header);
                            break;
                        }
                        case 4: {
                            int4 = g_2.R(parcel, header);
                            break;
                        }
                        default: {
                            g_2.X(parcel, header);
                            break;
                        }
                    }
                }
                g_2.A(parcel, end);
                return new AppTheme(int1, int2, int3, int4);
            }
        }
    }

    @Override
    public final Object[] newArray(final int n) {
        switch (this.typeIndex) {
            default: {
                return new Scope[n];
            }
            case 28: {
                return new BinderToken[n];
            }
            case 27: {
                return new ClientIdentity[n];
            }
            case 26: {
                return new RemoteBinderInfo[n];
            }
            case 25: {
                return new TimedValue[n];
            }
            case 24: {
                return new ErrorInfo[n];
            }
            case 23: {
                return new BundleWrapperD[n];
            }
            case 22: {
                return new BundleWrapperC[n];
            }
            case 21: {
                return new BundleWrapperB[n];
            }
            case 20: {
                return new BundleWrapper[n];
            }
            case 19: {
                return new SignInConfiguration[n];
            }
            case 18: {
                return new StatusCode[n];
            }
            case 17: {
                return new KeyValuePair[n];
            }
            case 16: {
                return new DetailedRecord[n];
            }
            case 15: {
                return new IntentWrapper[n];
            }
            case 14: {
                return new ItemRef[n];
            }
            case 13: {
                return new BooleanOptions[n];
            }
            case 12: {
                return new BytePayload[n];
            }
            case 11: {
                return new NamedFlag[n];
            }
            case 10: {
                return new DeviceOptions[n];
            }
            case 9: {
                return new TextOptions[n];
            }
            case 8: {
                return new IntentHolder[n];
            }
            case 7: {
                return new SessionRequest[n];
            }
            case 6: {
                return new IntentRequest[n];
            }
            case 5: {
                return new Term[n];
            }
            case 4: {
                return new DataItemUriFilter[n];
            }
            case 3: {
                return new ListBundle[n];
            }
            case 2: {
                return new DataItemFilters[n];
            }
            case 1: {
                return new ConnectionConfiguration[n];
            }
            case 0: {
                return new AppTheme[n];
            }
        }
    }
}
