package parcel.creators;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.camera.core.impl.utils.executor.g_2;

import app.maps.parcel.BooleanRecord;
import app.maps.parcel.BundleRecord;

import java.util.ArrayList;

public final class ParcelCreator implements Parcelable.Creator {
    // Selects which parcelable type this creator reads and allocates.
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 0:
                String text = null;
                Integer num = null;
                int endPosition0 = g_2.a0(parcel);
                while (parcel.dataPosition() < endPosition0) {
                    int nextFieldId = parcel.readInt();
                    switch ((char) nextFieldId) {
                        case '\u0002':
                            text = g_2.r(parcel, nextFieldId);
                            break;
                        case '\u0003':
                            num = g_2.S(parcel, nextFieldId);
                            break;
                        default:
                            g_2.X(parcel, nextFieldId);
                            break;
                    }
                }
                g_2.A(parcel, endPosition0);
                return new StringIntPair(text, num);
            case 1:
                String first = null;
                String second = null;
                String third = null;
                int endPosition1 = g_2.a0(parcel);
                while (parcel.dataPosition() < endPosition1) {
                    int nextFieldId2 = parcel.readInt();
                    switch ((char) nextFieldId2) {
                        case '\u0002':
                            first = g_2.r(parcel, nextFieldId2);
                            break;
                        case '\u0003':
                            second = g_2.r(parcel, nextFieldId2);
                            break;
                        case '\u0004':
                            third = g_2.r(parcel, nextFieldId2);
                            break;
                        default:
                            g_2.X(parcel, nextFieldId2);
                            break;
                    }
                }
                g_2.A(parcel, endPosition1);
                return new TripleStringRecord(first, second, third);
            case 2:
                String tokenValue = parcel.readString();
                try {
                    return TokenParser.fromString(tokenValue);
                } catch (TokenParseException e) {
                    throw new RuntimeException(e);
                }
            case 3:
                String blobFirst = null;
                String blobSecond = null;
                String blobThird = null;
                byte[] blob = null;
                int endPosition2 = g_2.a0(parcel);
                while (parcel.dataPosition() < endPosition2) {
                    int nextFieldId3 = parcel.readInt();
                    switch ((char) nextFieldId3) {
                        case '\u0002':
                            blob = g_2.o(parcel, nextFieldId3);
                            break;
                        case '\u0003':
                            blobFirst = g_2.r(parcel, nextFieldId3);
                            break;
                        case '\u0004':
                            blobSecond = g_2.r(parcel, nextFieldId3);
                            break;
                        case '\u0005':
                            blobThird = g_2.r(parcel, nextFieldId3);
                            break;
                        default:
                            g_2.X(parcel, nextFieldId3);
                            break;
                    }
                }
                g_2.A(parcel, endPosition2);
                return new ByteBlobRecord(blobFirst, blobSecond, blobThird, blob);
            case 4:
                String urlValue = parcel.readString();
                try {
                    if (urlValue == null) {
                        urlValue = "";
                    }
                    return UrlParser.fromString(urlValue);
                } catch (UrlParseException e) {
                    throw new RuntimeException(e);
                }
            case 5:
                String heldValue = null;
                int endPosition3 = g_2.a0(parcel);
                while (parcel.dataPosition() < endPosition3) {
                    int nextFieldId4 = parcel.readInt();
                    if ((char) nextFieldId4 != 1) {
                        g_2.X(parcel, nextFieldId4);
                    } else {
                        heldValue = g_2.r(parcel, nextFieldId4);
                    }
                }
                g_2.A(parcel, endPosition3);
                return new StringHolder(heldValue);
            case 6:
                String algorithmValue = parcel.readString();
                try {
                    return AlgorithmParser.fromString(algorithmValue);
                } catch (AlgorithmParseException e) {
                    throw new RuntimeException(e);
                }
            case 7:
                String pairFirst = null;
                String pairSecond = null;
                int endPosition4 = g_2.a0(parcel);
                while (parcel.dataPosition() < endPosition4) {
                    int nextFieldId5 = parcel.readInt();
                    char c = (char) nextFieldId5;
                    if (c == 2) {
                        pairFirst = g_2.r(parcel, nextFieldId5);
                    } else if (c != 3) {
                        g_2.X(parcel, nextFieldId5);
                    } else {
                        pairSecond = g_2.r(parcel, nextFieldId5);
                    }
                }
                g_2.A(parcel, endPosition4);
                return new StringPair(pairFirst, pairSecond);
            case 8:
                String keyValue = parcel.readString();
                try {
                    return KeyParser.fromString(keyValue);
                } catch (KeyParseException e) {
                    throw new RuntimeException(e);
                }
            case 9:
                boolean flag = false;
                int endPosition5 = g_2.a0(parcel);
                while (parcel.dataPosition() < endPosition5) {
                    int nextFieldId6 = parcel.readInt();
                    if ((char) nextFieldId6 != 1) {
                        g_2.X(parcel, nextFieldId6);
                    } else {
                        flag = g_2.M(parcel, nextFieldId6);
                    }
                }
                g_2.A(parcel, endPosition5);
                return new BooleanFlag(flag);
            case 10:
                String modeValue = parcel.readString();
                try {
                    return ModeParser.fromString(modeValue);
                } catch (ModeParseException e) {
                    throw new RuntimeException(e);
                }
            case 11:
                ArrayList items = null;
                int endPosition6 = g_2.a0(parcel);
                while (parcel.dataPosition() < endPosition6) {
                    int nextFieldId7 = parcel.readInt();
                    if ((char) nextFieldId7 != 1) {
                        g_2.X(parcel, nextFieldId7);
                    } else {
                        items = g_2.u(parcel, nextFieldId7, ShortPairRecord.CREATOR);
                    }
                }
                g_2.A(parcel, endPosition6);
                return new ItemList(items);
            case 12:
                int intValue = 0;
                short firstShort = 0;
                short secondShort = 0;
                int endPosition7 = g_2.a0(parcel);
                while (parcel.dataPosition() < endPosition7) {
                    int nextFieldId8 = parcel.readInt();
                    char c = (char) nextFieldId8;
                    if (c == 1) {
                        intValue = g_2.R(parcel, nextFieldId8);
                    } else if (c != 2) {
                        if (c != 3) {
                            g_2.X(parcel, nextFieldId8);
                        } else {
                            g_2.d0(parcel, nextFieldId8, 4);
                            secondShort = (short) parcel.readInt();
                        }
                    } else {
                        g_2.d0(parcel, nextFieldId8, 4);
                        firstShort = (short) parcel.readInt();
                    }
                }
                g_2.A(parcel, endPosition7);
                return new ShortPairRecord(intValue, firstShort, secondShort);
            case 13:
                ItemList itemList = null;
                OptionalBlobPair optionalBlobPair = null;
                FlagRecord flagRecord = null;
                BlobFlagRecord blobFlagRecord = null;
                String compositeText = null;
                int endPosition8 = g_2.a0(parcel);
                while (parcel.dataPosition() < endPosition8) {
                    int nextFieldId9 = parcel.readInt();
                    char c = (char) nextFieldId9;
                    if (c == 1) {
                        itemList = (ItemList) g_2.q(parcel, nextFieldId9, ItemList.CREATOR);
                    } else if (c == 2) {
                        optionalBlobPair = (OptionalBlobPair) g_2.q(parcel, nextFieldId9, OptionalBlobPair.CREATOR);
                    } else if (c == 3) {
                        flagRecord = (FlagRecord) g_2.q(parcel, nextFieldId9, FlagRecord.CREATOR);
                    } else if (c != 4) {
                        if (c != 5) {
                            g_2.X(parcel, nextFieldId9);
                        } else {
                            compositeText = g_2.r(parcel, nextFieldId9);
                        }
                    } else {
                        blobFlagRecord = (BlobFlagRecord) g_2.q(parcel, nextFieldId9, BlobFlagRecord.CREATOR);
                    }
                }
                g_2.A(parcel, endPosition8);
                return new CompositeRecord(itemList, optionalBlobPair, flagRecord, blobFlagRecord, compositeText);
            case 14:
                StringRecord stringRecord = null;
                TimedItemList timedItemList = null;
                BooleanFlag booleanFlag = null;
                ProxyRecord proxyRecord = null;
                MetadataRecord metadataRecord = null;
                ContentRecord contentRecord = null;
                EmptyRecord emptyRecord = null;
                SignatureRecord signatureRecord = null;
                ScopeRecord scopeRecord = null;
                ResultRecord resultRecord = null;
                StringHolder stringHolder = null;
                ExtensionRecord extensionRecord = null;
                int endPosition9 = g_2.a0(parcel);
                while (parcel.dataPosition() < endPosition9) {
                    int nextFieldId10 = parcel.readInt();
                    switch ((char) nextFieldId10) {
                        case '\u0002':
                            stringRecord = (StringRecord) g_2.q(parcel, nextFieldId10, StringRecord.CREATOR);
                            break;
                        case '\u0003':
                            timedItemList = (TimedItemList) g_2.q(parcel, nextFieldId10, TimedItemList.CREATOR);
                            break;
                        case '\u0004':
                            booleanFlag = (BooleanFlag) g_2.q(parcel, nextFieldId10, BooleanFlag.CREATOR);
                            break;
                        case '\u0005':
                            proxyRecord = (ProxyRecord) g_2.q(parcel, nextFieldId10, ProxyRecord.CREATOR);
                            break;
                        case '\u0006':
                            metadataRecord = (MetadataRecord) g_2.q(parcel, nextFieldId10, MetadataRecord.CREATOR);
                            break;
                        case '\u0007':
                            contentRecord = (ContentRecord) g_2.q(parcel, nextFieldId10, ContentRecord.CREATOR);
                            break;
                        case '\b':
                            emptyRecord = (EmptyRecord) g_2.q(parcel, nextFieldId10, EmptyRecord.CREATOR);
                            break;
                        case '\t':
                            signatureRecord = (SignatureRecord) g_2.q(parcel, nextFieldId10, SignatureRecord.CREATOR);
                            break;
                        case '\n':
                            scopeRecord = (ScopeRecord) g_2.q(parcel, nextFieldId10, ScopeRecord.CREATOR);
                            break;
                        case 11:
                            resultRecord = (ResultRecord) g_2.q(parcel, nextFieldId10, ResultRecord.CREATOR);
                            break;
                        case '\f':
                            stringHolder = (StringHolder) g_2.q(parcel, nextFieldId10, StringHolder.CREATOR);
                            break;
                        case '\r':
                            extensionRecord = (ExtensionRecord) g_2.q(parcel, nextFieldId10, ExtensionRecord.CREATOR);
                            break;
                        default:
                            g_2.X(parcel, nextFieldId10);
                            break;
                    }
                }
                g_2.A(parcel, endPosition9);
                return new LargeCompositeRecord(stringRecord, timedItemList, booleanFlag, proxyRecord, metadataRecord, contentRecord, emptyRecord, signatureRecord, scopeRecord, resultRecord, stringHolder, extensionRecord);
            case 15:
                boolean flagValue = false;
                int endPosition10 = g_2.a0(parcel);
                while (parcel.dataPosition() < endPosition10) {
                    int nextFieldId11 = parcel.readInt();
                    if ((char) nextFieldId11 != 1) {
                        g_2.X(parcel, nextFieldId11);
                    } else {
                        flagValue = g_2.M(parcel, nextFieldId11);
                    }
                }
                g_2.A(parcel, endPosition10);
                return new FlagRecord(flagValue);
            case 16:
                byte[] firstBytes = null;
                byte[] secondBytes = null;
                int endPosition11 = g_2.a0(parcel);
                while (parcel.dataPosition() < endPosition11) {
                    int nextFieldId12 = parcel.readInt();
                    char c = (char) nextFieldId12;
                    if (c == 1) {
                        firstBytes = g_2.o(parcel, nextFieldId12);
                    } else if (c != 2) {
                        g_2.X(parcel, nextFieldId12);
                    } else {
                        secondBytes = g_2.o(parcel, nextFieldId12);
                    }
                }
                g_2.A(parcel, endPosition11);
                return new OptionalBlobPair(firstBytes == null ? null : com.google.android.gms.internal.fido.T.n(firstBytes.length, firstBytes), secondBytes == null ? null : com.google.android.gms.internal.fido.T.n(secondBytes.length, secondBytes));
            case 17:
                boolean blobFlag = false;
                byte[] flagBytes = null;
                int endPosition12 = g_2.a0(parcel);
                while (parcel.dataPosition() < endPosition12) {
                    int nextFieldId13 = parcel.readInt();
                    char c = (char) nextFieldId13;
                    if (c == 1) {
                        blobFlag = g_2.M(parcel, nextFieldId13);
                    } else if (c != 2) {
                        g_2.X(parcel, nextFieldId13);
                    } else {
                        flagBytes = g_2.o(parcel, nextFieldId13);
                    }
                }
                g_2.A(parcel, endPosition12);
                return new BlobFlagRecord(blobFlag, flagBytes == null ? null : com.google.android.gms.internal.fido.T.n(flagBytes.length, flagBytes));
            case 18:
                byte[] firstBlob = null;
                byte[] secondBlob = null;
                byte[] thirdBlob = null;
                byte[] fourthBlob = null;
                byte[] fifthBlob = null;
                int endPosition13 = g_2.a0(parcel);
                while (parcel.dataPosition() < endPosition13) {
                    int nextFieldId14 = parcel.readInt();
                    switch ((char) nextFieldId14) {
                        case '\u0002':
                            firstBlob = g_2.o(parcel, nextFieldId14);
                            break;
                        case '\u0003':
                            secondBlob = g_2.o(parcel, nextFieldId14);
                            break;
                        case '\u0004':
                            thirdBlob = g_2.o(parcel, nextFieldId14);
                            break;
                        case '\u0005':
                            fourthBlob = g_2.o(parcel, nextFieldId14);
                            break;
                        case '\u0006':
                            fifthBlob = g_2.o(parcel, nextFieldId14);
                            break;
                        default:
                            g_2.X(parcel, nextFieldId14);
                            break;
                    }
                }
                g_2.A(parcel, endPosition13);
                return new FiveBlobRecord(firstBlob, secondBlob, thirdBlob, fourthBlob, fifthBlob);
            case 19:
                byte[] leadingBlob = null;
                byte[] middleBlob = null;
                byte[] trailingBlob = null;
                String[] strings = null;
                int endPosition14 = g_2.a0(parcel);
                while (parcel.dataPosition() < endPosition14) {
                    int nextFieldId15 = parcel.readInt();
                    char c = (char) nextFieldId15;
                    if (c == 2) {
                        leadingBlob = g_2.o(parcel, nextFieldId15);
                    } else if (c == 3) {
                        middleBlob = g_2.o(parcel, nextFieldId15);
                    } else if (c == 4) {
                        trailingBlob = g_2.o(parcel, nextFieldId15);
                    } else if (c != 5) {
                        g_2.X(parcel, nextFieldId15);
                    } else {
                        int arraySize = g_2.U(parcel, nextFieldId15);
                        int arrayStart = parcel.dataPosition();
                        if (arraySize == 0) {
                            strings = null;
                        } else {
                            strings = parcel.createStringArray();
                            parcel.setDataPosition(arrayStart + arraySize);
                        }
                    }
                }
                g_2.A(parcel, endPosition14);
                return new BlobStringArrayRecord(leadingBlob, middleBlob, trailingBlob, strings);
            case 20:
                int firstInt = 0;
                int secondInt = 0;
                String intPairText = null;
                int endPosition15 = g_2.a0(parcel);
                while (parcel.dataPosition() < endPosition15) {
                    int nextFieldId16 = parcel.readInt();
                    char c = (char) nextFieldId16;
                    if (c == 2) {
                        firstInt = g_2.R(parcel, nextFieldId16);
                    } else if (c == 3) {
                        intPairText = g_2.r(parcel, nextFieldId16);
                    } else if (c != 4) {
                        g_2.X(parcel, nextFieldId16);
                    } else {
                        secondInt = g_2.R(parcel, nextFieldId16);
                    }
                }
                g_2.A(parcel, endPosition15);
                return new IntPairStringRecord(firstInt, secondInt, intPairText);
            case 21:
                Boolean optionalFlag = null;
                String optionalFirst = null;
                String optionalSecond = null;
                String optionalThird = null;
                int endPosition16 = g_2.a0(parcel);
                while (parcel.dataPosition() < endPosition16) {
                    int nextFieldId17 = parcel.readInt();
                    char c = (char) nextFieldId17;
                    if (c == 2) {
                        optionalFirst = g_2.r(parcel, nextFieldId17);
                    } else if (c == 3) {
                        int flagSize = g_2.U(parcel, nextFieldId17);
                        if (flagSize == 0) {
                            optionalFlag = null;
                        } else {
                            g_2.c0(parcel, flagSize, 4);
                            optionalFlag = Boolean.valueOf(parcel.readInt() != 0);
                        }
                    } else if (c == 4) {
                        optionalSecond = g_2.r(parcel, nextFieldId17);
                    } else if (c != 5) {
                        g_2.X(parcel, nextFieldId17);
                    } else {
                        optionalThird = g_2.r(parcel, nextFieldId17);
                    }
                }
                g_2.A(parcel, endPosition16);
                return new OptionalFlagRecord(optionalFirst, optionalFlag, optionalSecond, optionalThird);
            case 22:
                int enumCode = parcel.readInt();
                try {
                    return EnumCodeParser.fromCode(enumCode);
                } catch (EnumCodeParseException e) {
                    throw new RuntimeException(e);
                }
            case 23:
                long longValue = 0;
                byte[] timedFirst = null;
                byte[] timedSecond = null;
                byte[] timedThird = null;
                int endPosition17 = g_2.a0(parcel);
                while (parcel.dataPosition() < endPosition17) {
                    int nextFieldId18 = parcel.readInt();
                    char c = (char) nextFieldId18;
                    if (c == 1) {
                        longValue = g_2.T(parcel, nextFieldId18);
                    } else if (c == 2) {
                        timedFirst = g_2.o(parcel, nextFieldId18);
                    } else if (c == 3) {
                        timedSecond = g_2.o(parcel, nextFieldId18);
                    } else if (c != 4) {
                        g_2.X(parcel, nextFieldId18);
                    } else {
                        timedThird = g_2.o(parcel, nextFieldId18);
                    }
                }
                g_2.A(parcel, endPosition17);
                return new TimedBlobRecord(longValue, timedFirst, timedSecond, timedThird);
            case 24:
                ArrayList timedItems = null;
                int endPosition18 = g_2.a0(parcel);
                while (parcel.dataPosition() < endPosition18) {
                    int nextFieldId19 = parcel.readInt();
                    if ((char) nextFieldId19 != 1) {
                        g_2.X(parcel, nextFieldId19);
                    } else {
                        timedItems = g_2.u(parcel, nextFieldId19, TimedBlobRecord.CREATOR);
                    }
                }
                g_2.A(parcel, endPosition18);
                return new TimedItemList(timedItems);
            case 25:
                int endPosition19 = g_2.a0(parcel);
                while (parcel.dataPosition() < endPosition19) {
                    int nextFieldId20 = parcel.readInt();
                    if ((char) nextFieldId20 != 1) {
                        g_2.X(parcel, nextFieldId20);
                    } else {
                        g_2.M(parcel, nextFieldId20);
                    }
                }
                g_2.A(parcel, endPosition19);
                return new EmptyRecord();
            case 26:
                int intCode = parcel.readInt();
                try {
                    return IntCodeParser.fromCode(intCode);
                } catch (IntCodeParseException e) {
                    throw new IllegalArgumentException(e);
                }
            case 27:
                String recordText = null;
                int endPosition20 = g_2.a0(parcel);
                while (parcel.dataPosition() < endPosition20) {
                    int fieldId21 = parcel.readInt();
                    if ((char) fieldId21 != 2) {
                        g_2.X(parcel, fieldId21);
                    } else {
                        recordText = g_2.r(parcel, fieldId21);
                    }
                }
                g_2.A(parcel, endPosition20);
                return new StringRecord(recordText);
            case 28:
                boolean booleanValue = false;
                int endPosition21 = g_2.a0(parcel);
                while (parcel.dataPosition() < endPosition21) {
                    int nextFieldId21 = parcel.readInt();
                    if ((char) nextFieldId21 != 1) {
                        g_2.X(parcel, nextFieldId21);
                    } else {
                        booleanValue = g_2.M(parcel, nextFieldId21);
                    }
                }
                g_2.A(parcel, endPosition21);
                return new BooleanRecord(booleanValue);
            default:
                String bundleText = null;
                Bundle bundle = null;
                int endPosition22 = g_2.a0(parcel);
                while (parcel.dataPosition() < endPosition22) {
                    int nextFieldId22 = parcel.readInt();
                    char c = (char) nextFieldId22;
                    if (c == 1) {
                        bundleText = g_2.r(parcel, nextFieldId22);
                    } else if (c != 2) {
                        g_2.X(parcel, nextFieldId22);
                    } else {
                        bundle = g_2.n(parcel, nextFieldId22);
                    }
                }
                g_2.A(parcel, endPosition22);
                return new BundleRecord(bundleText, bundle);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (type) {
            case 0:
                return new StringIntPair[size];
            case 1:
                return new TripleStringRecord[size];
            case 2:
                return new TokenParser[size];
            case 3:
                return new ByteBlobRecord[size];
            case 4:
                return new UrlParser[size];
            case 5:
                return new StringHolder[size];
            case 6:
                return new AlgorithmParser[size];
            case 7:
                return new StringPair[size];
            case 8:
                return new KeyParser[size];
            case 9:
                return new BooleanFlag[size];
            case 10:
                return new ModeParser[size];
            case 11:
                return new ItemList[size];
            case 12:
                return new ShortPairRecord[size];
            case 13:
                return new CompositeRecord[size];
            case 14:
                return new LargeCompositeRecord[size];
            case 15:
                return new FlagRecord[size];
            case 16:
                return new OptionalBlobPair[size];
            case 17:
                return new BlobFlagRecord[size];
            case 18:
                return new FiveBlobRecord[size];
            case 19:
                return new BlobStringArrayRecord[size];
            case 20:
                return new IntPairStringRecord[size];
            case 21:
                return new OptionalFlagRecord[size];
            case 22:
                return new EnumCodeParser[size];
            case 23:
                return new TimedBlobRecord[size];
            case 24:
                return new TimedItemList[size];
            case 25:
                return new EmptyRecord[size];
            case 26:
                return new IntCodeParser[size];
            case 27:
                return new StringRecord[size];
            case 28:
                return new BooleanRecord[size];
            default:
                return new BundleRecord[size];
        }
    }
}
