/*
 * Lets clients find this server's RMI location over UDP, replying from a fresh socket to the
 * sender's address and port whenever a request matches.
 */
package com.quaderia.shared;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;

class NamedServerListener
    extends Thread
{

    public NamedServerListener(String rmi_location, String service_name)
    {
        super("NamedServerListenerThread");
        this.rmi_location = rmi_location;
        this.service_name = service_name;
    }

    // answers "<environment> <service>" discovery packets with the RMI location
    public void run()
    {
        DatagramSocket socket = null;
        byte buf[] = new byte[512];
        try
        {
            // Failing to bind the fixed port logs the error and ends the JVM with status 1.
            socket = new DatagramSocket(23758);
        }
        catch(SocketException e)
        {
            Syslog.log(this, e);
            System.exit(1);
        }
        // The try sits inside this loop, so after any logged exception the thread resumes
        // receiving and runs until the process ends.
        while(true)
        {
            try
            {
                while(true)
                {
                    DatagramPacket packet = new DatagramPacket(buf, buf.length);
                    socket.receive(packet);
                    // At most 512 bytes are read, so a longer request is cut and cannot match.
                    String text = new String(buf, 0, packet.getLength());
                    if(text.equals(Application.getEnvironmentType() + " " + service_name))
                    {
                        DatagramSocket sender = new DatagramSocket();
                        byte bytes[] = rmi_location.getBytes();
                        sender.send(new DatagramPacket(bytes, rmi_location.length(), packet.getAddress(), packet.getPort()));
                        sender.close();
                    }
                }
            }
            catch(Exception e)
            {
                Syslog.log(this, e);
            }
        }
    }

    String rmi_location;
    String service_name;
}
