/*
 * Provides a per-install identifier stored as text in the app's files directory. The first call
 * writes the device's ANDROID_ID, or a random UUID when that setting is null, to a file and reads
 * it back. The result is cached in a static field, so later calls skip the file.
 */
package app.billing2;

import android.content.Context;
import android.provider.Settings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

/**
 * 读取保存在 INSTALLATION 文件里的安装标识，文件不存在时先用 android_id（为 null 时用随机 UUID）生成。
 */
public class InstallationId {
    public static String installationId = null;

    /**
     * Synchronized so that concurrent first calls don't both write the file. Any I/O failure is
     * rethrown unchecked and leaves the cache null, so the next call tries again.
     */
    public synchronized static String getInstallationId(Context context) {
        if (installationId == null) {
            File installation = new File(context.getFilesDir(), "INSTALLATION");
            try {
                if (!installation.exists())
                    writeInstallationId(context, installation);
                installationId = readInstallationId(installation);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return installationId;
    }

    public static String readInstallationId(File installation) throws IOException {
        RandomAccessFile f = new RandomAccessFile(installation, "r");
        byte[] bytes = new byte[(int) f.length()];
        f.readFully(bytes);
        f.close();
        return new String(bytes);
    }

    public static void writeInstallationId(Context context, File installation) throws IOException {
        FileOutputStream out = new FileOutputStream(installation);
        String resultId;
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null) {
            resultId = UUID.randomUUID().toString();
        } else {
            resultId = id;
        }
        out.write(resultId.getBytes());
        out.close();
    }
}
