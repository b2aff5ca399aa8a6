package mobi.welvoria.apps.android.shsmy.phone;

public final class R {
}
