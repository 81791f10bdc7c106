package com.almelix.comunicapp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Clase auxiliar con metodos utilizados en varias clases.
 */
public class HelpersDate {

    // variable
    private static volatile HelpersDate instance = null;

    /**
     * Constructor vacio privado. Es singleton.
     */
    private HelpersDate() {

    }

    /**
     * Obtiene la instancia unica de la clase.
     * @return instancia unica de la clase.
     */
    public static HelpersDate getInstance() {
        // double check locking
        if (instance == null) {
            // The volatile field makes double-checked locking publish a fully built instance.
            synchronized (HelpersDate.class) {
                if (instance == null) instance = new HelpersDate();
            }
        }
        return instance;
    }

    /**
     * Transforma una string que contiene una fecha en formato:
     * -<b>yyyyMMdd</b>
     * -"20151005".
     * por una en formato:
     * -<b>yyyy-mm-dd</b>
     * -"2015-10-05".
     * @param date fecha a transformar.
     * @return fecha transformada.
     */
    public String formatStringToDateEvent(String date) {
        // Almacena formato fecha origen aaaaMMdd
        // Almacena formato fecha destino aaaa-MM-dd
        String strDate = "";

        // Needs at least 8 characters, or substring throws, e.g. "20151005" gives "2015-10-05".
        strDate = date.substring(0, 4) + "-"; // anio
        strDate += date.substring(4, 6) + "-"; // mes
        strDate += date.substring(6, 8); // dia

        return strDate;
    }

    /**
     * Transforma una string que contiene una fecha en formato:
     * -<b>yyyy-mm-dd</b>
     * -"2015-10-05".
     * por una en formato:
     * -<b>yyyyMMdd</b>
     * -"20151005".
     * @param date fecha a transformar.
     * @return fecha transformada.
     */
    public String formatStringToDateEventSelected(String date) {
        // Almacena formato fecha origen aaaa-MM-dd
        // Almacena formato fecha destino aaaaMMdd
        String strDate = "";

        // Fixed positions expect the separators at indexes 4 and 7. They are skipped, not checked,
        // e.g. "2015-10-05" gives "20151005".
        strDate = date.substring(0, 4) + date.substring(5, 7) + date.substring(8, 10);

        return strDate;
    }

    /**
     * Transforma una string que contiene una fecha en formato:
     * -<b>yyyyMMddHHmmss</b>
     * -"20151005120000".
     * por una en todo texto:
     * -<b>dd/MM/yyyy HH:mm:ss</b>
     * -"05/10/2015 12:00:00".
     * @param date fecha a transformar.
     * @return fecha transformada.
     */
    public String formatStringToDateTime(String date) {
        // Almacena formato fecha origen aaaaMMddHHmmss
        // Almacena formato fecha destino dd/MM/aaaa HH:mm:ss
        String strDate = "";

        // Needs at least 14 characters, e.g. "20151005120000" gives "05/10/2015 12:00:00".
        strDate = date.substring(6, 8) + "/"; // dia
        strDate += date.substring(4, 6) + "/"; // mes
        strDate += date.substring(0, 4) + " "; // anio
        strDate += date.substring(8, 10) + ":"; // hora
        strDate += date.substring(10, 12) + ":"; // minutos
        strDate += date.substring(12, 14); // segundos

        return strDate;
    }

    /**
     * Transforma una string que contiene una fecha en formato:
     * -<b>yyyyMMddHHmmss</b>
     * -"20151005120000".
     * por uno de tipo <b>Date</b>.
     * @param date fecha a transformar.
     * @return fecha transformada.
     */
    public Date formatStringToDate(String date) {
        // Almacena formato fecha origen aaaaMMddHHmmss
        // Almacena formato fecha destino Date
        Date strDate = null;
        // A new formatter per call, since SimpleDateFormat is not thread-safe. Parsing uses the
        // device time zone and is lenient, so out-of-range fields roll over: month 13 becomes
        // January of the next year.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss",
                Locale.getDefault());

        try {
            strDate = format.parse(date);
        }
        catch (ParseException e) {
            // On a parse failure the stack trace is printed and null is returned.
            e.printStackTrace();
        }

        return strDate;
    }

    /**
     * Determina el numero de segundos desde el momento actual hasta una fecha
     * dada en formato String.
     * @param date fecha en formato yyyyMMddHHmmss.
     * @return numero de segundos desde ahora hasta esa fecha.
     */
    public long secondsToNow(String date) {
        // variables.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss",
                Locale.getDefault());
        Date currentDate = new Date();
        long seconds = 0;

        try {
            Date dateEvent = format.parse(date);
            // Integer division truncates toward zero, e.g. 90500 ms gives 90. Past dates give
            // negative values, and a parse failure leaves 0.
            seconds = (dateEvent.getTime() - currentDate.getTime()) / 1000;
        }
        catch (ParseException e) {
            e.printStackTrace();
        }

        return seconds;
    }

    /**
     * Convierte el valor dado en segundos a su correspondiente en
     * alguna medida de tiempo comprensible.
     * @param seconds segundos que se quieren formatear.
     * @param format texto devuelto si no quedan segundos positivos.
     * @return texto expresando los segundos en una medida de tiempo comprensible.
     */
    public String convertTime(Long seconds, String format) {
        // numero de dias
        Integer days = Long.valueOf(seconds / 86400).intValue();
        // Only the largest whole unit is returned, e.g. 90000 s gives "1 dias" and drops the extra
        // hour. A null seconds throws on unboxing.
        if (days > 0) {
            return String.format("%s dias", days);
        }

        // numero de horas
        long hours = (seconds / 3600) - (days * 24);
        // Reached only when days is 0, so this is seconds / 3600, e.g. 7300 s gives "2 horas".
        if (hours > 0) {
            return String.format("%s horas", hours);
        }

        // numero de minutos
        long minutes = (seconds / 60) - ((days * 1440) + hours * 60);
        // Reached only when days and hours are 0, e.g. 150 s gives "2 mins".
        if (minutes > 0) {
            return String.format("%s mins", minutes);
        }

        // numero de segundos
        long secs = seconds - ((days * 86400) + (hours * 3600) + (minutes * 60));
        // Zero or negative input ends here at 0 and falls through to return format.
        if (secs <= 0) secs = 0;
        if (secs > 0) {
            return String.format("%s segs", secs);
        }

        return format;
    }
}
