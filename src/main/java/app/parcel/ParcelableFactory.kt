/*
 * Rebuilds one of thirty parcelable types from a Parcel, chosen by the integer kind fixed when the
 * creator is constructed. createFromParcel branches on kind and either passes the whole Parcel to
 * that type's parcel constructor or reads a few primitive fields itself in a fixed order. newArray
 * branches on the same kind to allocate a null-filled array of the matching element type. The two
 * when expressions must map each kind to the same type. Because kind is a val, each type needs its
 * own instance of this creator.
 */
package app.parcel

import android.media.MediaDescription
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.os.ResultReceiver
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.fragment.app.d1_2
import androidx.fragment.app.u0_2
import androidx.fragment.app.z0_2
import androidx.versionedparcelable.ParcelImpl
import user.CallUserInfo
import com.canhub.cropper.n_2
import com.chat.base.glide.ChooseResult
import com.chat.base.glide.ChooseResultModel
import com.chat.uikit.contacts.FriendUIEntity
import com.chat.uikit.group.GroupEntity
import com.chat.uikit.group.GroupMemberEntity
import com.google.android.exoplayer2.scheduler.Requirements
import com.google.android.material.datepicker.Month
import com.google.android.material.navigation.f_2
import com.google.android.material.timepicker.k_2
import entry.ParcelEntry
import item.ParcelItem
import payload.ParcelPayload
import record.ParcelRecord

/**
 * One creator shared by several parcelable types; [kind] selects the type that is created.
 */
class ParcelableFactory(val kind:Int): Parcelable.Creator<Any> {
    /**
     * Reading starts at the parcel's current position. Constructors that take the parcel consume
     * their own fields, so the bytes must have been written by the writer of the type that matches
     * this kind.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        // run makes the parcel the receiver, so the bare readInt, readFloat and readString calls
        // below all read from it.
        return parcel.run {
            when (kind) {
                0 -> {
                    // Reads nothing from the parcel; kind 0 always yields a fresh default
                    // instance.
                    ChatFragmentRefresher()
                }
                1 -> {
                    MediaBrowserCompat.MediaItem(parcel)
                }
                2 -> {
                    // Decodes a platform MediaDescription with its own CREATOR first, then
                    // converts that object into the compat wrapper.
                    MediaDescriptionCompat.fromMediaDescription(
                        MediaDescription.CREATOR.createFromParcel(parcel)
                    )
                }
                3 -> {
                    MediaMetadataCompat(parcel)
                }
                4 -> {
                    // Kotlin evaluates arguments left to right, so the int is read before the
                    // float, and the writer must emit them in that order.
                    RatingCompat(readInt(), readFloat())
                }
                5 -> {
                    ResultReceiver(parcel)
                }
                6 -> {
                    ActivityResult(parcel)
                }
                7 -> {
                    IntentSenderRequest(parcel)
                }
                8 -> {
                    androidx.fragment.app.b_2(parcel)
                }
                9 -> {
                    androidx.fragment.app.c_2(parcel)
                }
                10 -> {
                    u0_2(parcel)
                }
                11 -> {
                    z0_2(parcel)
                }
                12 -> {
                    d1_2(parcel)
                }
                13 -> {
                    ParcelImpl(parcel)
                }
                14 -> {
                    ParcelRecord(parcel)
                }
                15 -> {
                    ParcelPayload(parcel)
                }
                16 -> {
                    n_2(parcel)
                }
                17 -> {
                    // Two ints are consumed, and the first one read becomes the first argument. If
                    // the writer swapped its write order, the two values would arrive swapped.
                    Month.create(readInt(),readInt(),)
                }
                18 -> {
                    f_2(parcel)
                }
                19 -> {
                    com.google.android.material.slider.e(parcel, null)
                }
                20 -> {
                    k_2(parcel)
                }
                21 -> {
                    // The whole object is rebuilt from a single int read from the parcel.
                    Requirements(readInt())
                }
                22 -> {
                    ParcelEntry(parcel)
                }
                23 -> {
                    ParcelItem(parcel)
                }
                24 -> {
                    ChooseResult(parcel)
                }
                25 -> {
                    // The value is recovered from a string name passed to valueOf. If readString
                    // returns null, the !! throws a NullPointerException before valueOf runs.
                    ChooseResultModel.valueOf(readString()!!)
                }
                26 -> {
                    CallUserInfo(parcel)
                }
                27 -> {
                    FriendUIEntity(parcel)
                }
                28 -> {
                    GroupEntity(parcel)
                }
                else -> {
                    // Any kind outside 0 to 28 falls through to this branch, so a value such as 29
                    // or -1 decodes as GroupMemberEntity.
                    GroupMemberEntity(parcel)
                }
            }
        }
    }

    /**
     * Allocates size null slots typed to the same class that createFromParcel returns for this
     * kind, so array reads from a Parcel get the right runtime element type. A negative size
     * throws NegativeArraySizeException.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when(kind){
            0 -> {
                arrayOfNulls<ChatFragmentRefresher>(size)
            }
            1 -> {
                arrayOfNulls<MediaBrowserCompat.MediaItem>(size)
            }
            2 -> {
                arrayOfNulls<MediaDescriptionCompat>(size)
            }
            3 -> {
                arrayOfNulls<MediaMetadataCompat>(size)
            }
            4 -> {
                arrayOfNulls<RatingCompat>(size)
            }
            5 -> {
                arrayOfNulls<ResultReceiver>(size)
            }
            6 -> {
                arrayOfNulls<ActivityResult>(size)
            }
            7 -> {
                arrayOfNulls<IntentSenderRequest>(size)
            }
            8 -> {
                arrayOfNulls<androidx.fragment.app.b_2>(size)
            }
            9 -> {
                arrayOfNulls<androidx.fragment.app.c_2>(size)
            }
            10 -> {
                arrayOfNulls<u0_2>(size)
            }
            11 -> {
                arrayOfNulls<z0_2>(size)
            }
            12 -> {
                arrayOfNulls<d1_2>(size)
            }
            13 -> {
                arrayOfNulls<ParcelImpl>(size)
            }
            14 -> {
                arrayOfNulls<ParcelRecord>(size)
            }
            15 -> {
                arrayOfNulls<ParcelPayload>(size)
            }
            16 -> {
                arrayOfNulls<n_2>(size)
            }
            17 -> {
                 arrayOfNulls<Month>(size)
            }
            18 -> {
                arrayOfNulls<f_2>(size)
            }
            19 -> {
                 arrayOfNulls<com.google.android.material.slider.e>(size)
            }
            20 -> {
                 arrayOfNulls<k_2>(size)
            }
            21 -> {
                arrayOfNulls<Requirements>(size)
            }
            22 -> {
                arrayOfNulls<ParcelEntry>(size)
            }
            23 -> {
                arrayOfNulls<ParcelItem>(size)
            }
            24 -> {
                arrayOfNulls<ChooseResult>(size)
            }
            25 -> {
                arrayOfNulls<ChooseResultModel>(size)
            }
            26 -> {
                arrayOfNulls<CallUserInfo>(size)
            }
            27 -> {
                arrayOfNulls<FriendUIEntity>(size)
            }
            28 -> {
                arrayOfNulls<GroupEntity>(size)
            }

            else -> {
                // Mirrors the else branch of createFromParcel, so any kind outside 0 to 28
                // allocates a GroupMemberEntity array.
                arrayOfNulls<GroupMemberEntity>(size)
            }
        }
    }
}
