/*
 * Holds a message with two int fields, key as field 1 and value as field 2, plus extra data the
 * superclass keeps in aOU. The message can read itself from adg, write itself to adh, report its
 * encoded size, and compare and hash itself by both fields and aOU. QA hands out one shared empty
 * array.
 */
package com.google.android.gms.internal;

public final class zzbm extends adj
{
    /**
     * Created at most once: the null check is repeated inside the lock on adn.aPd, and volatile
     * lets other threads see the stored array.
     */
    private static volatile zzbm[] bMw;
    public int key;
    public int value;

    public zzbm()
    {
        key = 0;
        value = 0;
        // equals and hashCode treat a null aOU the same as an empty one.
        aOU = null;
        aPe = -1;
    }

    public static zzbm[] QA()
    {
        if (bMw == null)
        {
            synchronized (adn.aPd)
            {
                if (bMw == null)
                {
                    bMw = new zzbm[0];
                }
            }
        }
        return bMw;
    }

    @Override
    protected final int AU()
    {
        // Adds the sizes of field 1 and field 2 to whatever the superclass counts.
        return super.AU() + adh.U(1, key) + adh.U(2, value);
    }

    @Override
    public final adp a(adg input)
    {
        do
        {
            int tag = input.Bn();
            switch (tag)
            {
            default:
                if (super.a(input, tag))
                {
                    continue;
                }
                // tag not consumed: stop reading

            case 0:
                return this;

            // Tag 8 is (1 << 3) | 0, field 1 with varint wire type; tag 16 is (2 << 3) | 0, field
            // 2.
            case 8:
                key = input.Bs();
                break;

            case 16:
                value = input.Bs();
                break;
            }
        } while (true);
    }

    @Override
    public final void a(adh output)
        throws adi
    {
        output.T(1, key);
        output.T(2, value);
        // The two fields go out in field-number order before the superclass writes its own data.
        super.a(output);
    }

    @Override
    public final boolean equals(Object obj)
    {
        boolean equal = true;
        if (obj == this)
        {
            return equal;
        }
        if (!(obj instanceof zzbm))
        {
            return false;
        }
        obj = (zzbm)obj;
        if (key != ((zzbm) (obj)).key)
        {
            return false;
        }
        if (value != ((zzbm) (obj)).value)
        {
            return false;
        }
        // A null or empty aOU on one side equals a null or empty aOU on the other.
        if (aOU == null || aOU.isEmpty())
        {
            if (((zzbm) (obj)).aOU != null && !((zzbm) (obj)).aOU.isEmpty())
            {
                return false;
            }
        } else
        {
            return aOU.equals(((zzbm) (obj)).aOU);
        }
        return true;
    }

    @Override
    public final int hashCode()
    {
        // The hash is built as ((h + 527) * 31 + key) * 31 + value, then times 31, where h is the
        // class name's hash; for key 1 and value 2 this is (((h + 527) * 31 + 1) * 31 + 2) * 31,
        // and int overflow wraps.
        int hash = (((getClass().getName().hashCode() + 527) * 31 + key) * 31 + value) * 31;
        int extraHash;
        if (aOU == null || aOU.isEmpty())
        {
            extraHash = 0;
        } else
        {
            extraHash = aOU.hashCode();
        }
        return extraHash + hash;
    }
}
