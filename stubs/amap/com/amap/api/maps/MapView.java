// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap); Maven serves only 8.0.0, which lacks the privacy calls the code makes.
// A map view without map tiles: a plain background with a grid, the markers placed around the
// camera centre by Web Mercator projection at the camera zoom (icon at its anchor, info window with
// title and snippet above it), and the scale bar when enabled. Tapping a marker calls the marker
// click listener; if none handles it, the info window is shown. The camera is kept across
// onSaveInstanceState / onCreate. Until privacy consent is given (MapsInitializer) it shows a notice.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.List;

public class MapView extends FrameLayout {

    private static final String KEY_LAT = "com.amap.api.maps.MapView.lat";
    private static final String KEY_LON = "com.amap.api.maps.MapView.lon";
    private static final String KEY_ZOOM = "com.amap.api.maps.MapView.zoom";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AMap map;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this::invalidate);
        }
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_LAT)) {
            LatLng target = new LatLng(savedInstanceState.getDouble(KEY_LAT), savedInstanceState.getDouble(KEY_LON));
            getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(target, savedInstanceState.getFloat(KEY_ZOOM)));
        }
    }

    public void onResume() {
        invalidate();
    }

    /** Nothing runs in the background while paused (no tiles, no location). */
    public void onPause() {
    }

    public void onDestroy() {
        // This stub's onDestroy only clears the markers; the SDK view also releases its map
        // resources.
        if (map != null) {
            map.clear();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if (map != null) {
            outState.putDouble(KEY_LAT, map.getCameraTarget().latitude);
            outState.putDouble(KEY_LON, map.getCameraTarget().longitude);
            outState.putFloat(KEY_ZOOM, map.getCameraZoom());
        }
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /** World pixel position (256 px tiles) of a position at a zoom level. */
    private static double[] worldPixel(LatLng p, float zoom) {
        double scale = 256.0 * Math.pow(2, zoom);
        double x = (p.longitude + 180.0) / 360.0 * scale;
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, p.latitude))));
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * scale;
        return new double[] {x, y};
    }

    /** Screen position of a position for the current camera. */
    private float[] toScreen(LatLng p) {
        double density = getResources().getDisplayMetrics().density;
        double[] c = worldPixel(map.getCameraTarget(), map.getCameraZoom());
        double[] w = worldPixel(p, map.getCameraZoom());
        return new float[] {(float) (getWidth() / 2.0 + (w[0] - c[0]) * density),
                (float) (getHeight() / 2.0 + (w[1] - c[1]) * density)};
    }

    private float[] iconBounds(Marker marker) {
        MarkerOptions o = marker.getOptions();
        float[] pt = toScreen(o.getPosition());
        Bitmap icon = o.getIcon() == null ? null : o.getIcon().getBitmap();
        float w = icon != null ? icon.getWidth() : dp(20);
        float h = icon != null ? icon.getHeight() : dp(20);
        float left = pt[0] - w * o.getAnchorU();
        float top = pt[1] - h * o.getAnchorV();
        return new float[] {left, top, left + w, top + h};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This stub draws a flat colour and a grid where the SDK view renders map tiles.
        canvas.drawColor(Color.rgb(233, 238, 228));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setColor(Color.rgb(210, 216, 204));
        float step = dp(64);
        for (float x = 0; x < getWidth(); x += step) canvas.drawLine(x, 0, x, getHeight(), paint);
        for (float y = 0; y < getHeight(); y += step) canvas.drawLine(0, y, getWidth(), y, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(12));
        paint.setTextAlign(Paint.Align.CENTER);
        if (!MapsInitializer.isPrivacyOk()) {
            paint.setColor(Color.DKGRAY);
            canvas.drawText("Map privacy consent not given", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        if (map == null) {
            return;
        }
        for (Marker marker : map.getMarkers()) {
            if (marker.getPosition() == null) {
                continue;
            }
            float[] b = iconBounds(marker);
            Bitmap icon = marker.getOptions().getIcon() == null ? null : marker.getOptions().getIcon().getBitmap();
            if (icon != null && !icon.isRecycled()) {
                canvas.drawBitmap(icon, b[0], b[1], paint);
            } else {
                paint.setColor(Color.rgb(230, 60, 60));
                canvas.drawCircle((b[0] + b[2]) / 2f, (b[1] + b[3]) / 2f, (b[2] - b[0]) / 2f, paint);
            }
            if (marker.isInfoWindowShown() && (marker.getTitle() != null || marker.getSnippet() != null)) {
                String text = marker.getTitle() != null ? marker.getTitle() : "";
                if (marker.getSnippet() != null) {
                    text = text.isEmpty() ? marker.getSnippet() : text + " - " + marker.getSnippet();
                }
                float cx = (b[0] + b[2]) / 2f;
                float half = paint.measureText(text) / 2f + dp(8);
                paint.setColor(Color.WHITE);
                canvas.drawRect(cx - half, b[1] - dp(30), cx + half, b[1] - dp(6), paint);
                paint.setColor(Color.BLACK);
                canvas.drawText(text, cx, b[1] - dp(13), paint);
            }
        }
        if (map.getUiSettings().scaleControlsEnabled) {
            // metres per dp at the camera latitude
            double metresPerDp = 156543.03392 * Math.cos(Math.toRadians(map.getCameraTarget().latitude))
                    / Math.pow(2, map.getCameraZoom());
            double metres = metresPerDp * 80;
            String label = metres >= 1000 ? Math.round(metres / 1000) + " km" : Math.round(metres) + " m";
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawRect(dp(12), getHeight() - dp(14), dp(12) + dp(80), getHeight() - dp(12), paint);
            canvas.drawText(label, dp(12), getHeight() - dp(18), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This stub handles only taps on markers and the view; there is no panning or pinch zoom,
        // which the SDK map supports by default.
        if (map == null || !MapsInitializer.isPrivacyOk()) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            List<Marker> markers = map.getMarkers();
            for (int i = markers.size() - 1; i >= 0; i--) {
                Marker marker = markers.get(i);
                if (marker.getPosition() == null) {
                    continue;
                }
                float[] b = iconBounds(marker);
                if (event.getX() >= b[0] && event.getX() <= b[2] && event.getY() >= b[1] && event.getY() <= b[3]) {
                    AMap.OnMarkerClickListener l = map.getOnMarkerClickListener();
                    if (l == null || !l.onMarkerClick(marker)) {
                        marker.showInfoWindow();
                    }
                    return true;
                }
            }
            // A tap that hits no marker falls through to an ordinary view click.
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
