package stubspp;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import com.jieli.simulated.OtherAdvertisers;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Stand-in for the outside hardware of HuiLian earbuds, not a class of any maker: a pair that
 * advertises over BLE, takes a GATT connection and then talks over classic SPP.
 * <p>
 * Advert (62 bytes with the scan response, zero-padded, as Android hands them over): flags, the
 * 16-bit service FDB3, manufacturer data 22 EB, vid (2 bytes), pid (2 bytes), one reserved byte and
 * the classic (SPP) address with each byte XOR 0xAD, then the name. It goes out through the Jieli
 * SDK stand-in's scan ({@link OtherAdvertisers}) while the earbuds are on.
 * <p>
 * GATT, through Robolectric's Bluetooth shadows: a connection to the BLE address is accepted, and the
 * service FDB3 offers FF18 (write) and FF19 (notify, with its client configuration descriptor 2902);
 * discovery, the descriptor write and the MTU request are answered by Robolectric's BluetoothGatt.
 * <p>
 * The SPP side is {@link #spp}, the simulated SPP earbuds beside this class; wiring it to the classic
 * device's RFCOMM socket is the caller's part (as for the other SPP earbuds).
 */
public class SimulatedHuiLianEarbuds {
    public static final UUID SERVICE = UUID.fromString("0000fdb3-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE = UUID.fromString("0000ff18-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY = UUID.fromString("0000ff19-0000-1000-8000-00805f9b34fb");
    public static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final String bleAddress;
    public final String classicAddress;
    public final String name;
    public final int pid;
    public final int vid;
    public final SimulatedSppEarbuds spp = new SimulatedSppEarbuds();
    /** GATT connections the phone opened to the earbuds. */
    public volatile int gattConnections;

    public SimulatedHuiLianEarbuds(String bleAddress, String classicAddress, String name, int pid, int vid) {
        this.bleAddress = bleAddress;
        this.classicAddress = classicAddress;
        this.name = name;
        this.pid = pid;
        this.vid = vid;
    }

    /** The scan record the earbuds advertise (layout in the header). */
    public byte[] advertisement() {
        byte[] record = new byte[62];
        byte[] head = {0x02, 0x01, 0x06, 0x03, 0x03, (byte) 0xB3, (byte) 0xFD, 0x0E, (byte) 0xFF, 0x22, (byte) 0xEB,
                (byte) (vid >> 8), (byte) vid, (byte) (pid >> 8), (byte) pid, 0x00};
        System.arraycopy(head, 0, record, 0, head.length);
        String[] parts = classicAddress.split(":");
        for (int i = 0; i < 6; i++) record[head.length + i] = (byte) (Integer.parseInt(parts[i], 16) ^ 0xAD);
        byte[] n = name.getBytes(StandardCharsets.UTF_8);
        int at = head.length + 6;
        int length = Math.min(n.length, record.length - at - 2);
        record[at] = (byte) (length + 1);
        record[at + 1] = 0x09;
        System.arraycopy(n, 0, record, at + 2, length);
        return record;
    }

    /** The earbuds switch on: they advertise and take a GATT connection. */
    public BluetoothDevice switchOn() {
        BluetoothDevice ble = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(bleAddress);
        ShadowBluetoothDevice shadow = Shadow.extract(ble);
        shadow.setName(name);
        shadow.setGattConnectionInterceptor(gatt -> {
            gattConnections++;
            ShadowBluetoothGatt g = Shadow.extract(gatt);
            BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            service.addCharacteristic(new BluetoothGattCharacteristic(WRITE,
                    BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                    BluetoothGattCharacteristic.PERMISSION_WRITE));
            BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
            notify.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(notify);
            g.addDiscoverableService(service);
            g.allowCharacteristicNotification(notify);
            // the link comes up a moment after the phone asks for it
            new Handler(Looper.getMainLooper()).postDelayed(() -> g.notifyConnection(bleAddress), 100);
        });
        OtherAdvertisers.advertise(ble, advertisement());
        return ble;
    }

    /** The earbuds switch off: no advert, and the SPP link closes from their side. */
    public void switchOff() {
        OtherAdvertisers.stop(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(bleAddress));
        spp.powerOff();
    }
}
